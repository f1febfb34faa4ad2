// Starts the replacement servers of the sunset-times API (SunsetTimesServer) and the weather API
// (WeatherServer) on 127.0.0.1, at the ports of the app's base URLs (see README, stubs/).
package com.torremex.sunset.stubs.servers

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import com.torremex.sunset.BuildConfig
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

object StubServers {
    @JvmStatic
    @Synchronized
    fun start() {
        serve(BuildConfig.SUNSET_API_BASE_URL, "/json", SunsetTimesServer::handle)
        serve(BuildConfig.WEATHER_API_BASE_URL, "/v1/forecast.json", WeatherServer::handle)
    }

    private fun serve(baseUrl: String, path: String, handler: HttpHandler) {
        val server = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", URI(baseUrl).port), 0)
        } catch (e: BindException) {
            return // already running (this or another process)
        }
        server.createContext(path, handler)
        // Started from a daemon thread, so the server's own thread is a daemon and doesn't keep the JVM up.
        Thread { server.start() }.apply { isDaemon = true; start(); join() }
    }

    internal fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    internal fun respond(exchange: HttpExchange, code: Int, body: Any) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
