// Replacement server of the weather API (GET /v1/forecast.json?key=&q=lat,lon&hour=H): answers
// from the forecast data file weather_forecast.json beside this file for the place within
// 0.5° of q, as WeatherResponse reads it (see README, stubs/; started by StubServers).
package com.torremex.sunset.stubs.servers

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.torremex.sunset.BuildConfig
import java.time.LocalDate
import kotlin.math.abs

internal object WeatherServer {
    private class Hour(val hour: Int, val temp_c: Double, val cloud: Int, val humidity: Int, val chance_of_rain: Int, val vis_km: Double)
    private class Place(val name: String, val country: String, val lat: Double, val lon: Double, val hours: List<Hour>)

    private val places: List<Place> by lazy {
        WeatherServer::class.java.getResourceAsStream("weather_forecast.json")!!.reader().use {
            Gson().fromJson(it, Array<Place>::class.java).toList()
        }
    }

    private fun error(code: Int, message: String) = mapOf("error" to mapOf("code" to code, "message" to message))

    fun handle(exchange: HttpExchange) {
        val params = StubServers.query(exchange)
        val key = params["key"]
        if (key.isNullOrEmpty())
            return StubServers.respond(exchange, 401, error(1002, "API key is invalid or not provided."))
        if (key != BuildConfig.WEATHER_API_KEY)
            return StubServers.respond(exchange, 403, error(2008, "API key is invalid."))
        // Only a lat,lon pair within 0.5° of a place in the file matches. The public API takes
        // other query forms and any point.
        val q = params["q"].orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
        val place = places
            .filter { q.size == 2 && abs(it.lat - q[0]) <= 0.5 && abs(it.lon - q[1]) <= 0.5 }
            .minByOrNull { abs(it.lat - q[0]) + abs(it.lon - q[1]) }
            ?: return StubServers.respond(exchange, 400, error(1006, "No matching location found."))
        // The asked hour's entry is the file's nearest one; without an hour, every entry.
        val hour = params["hour"]?.toIntOrNull()
        val hours = if (hour == null) place.hours else listOf(place.hours.minBy { abs(it.hour - hour) })
        val date = LocalDate.now().toString()
        // The public API also sends current, day and astro data and more hourly fields.
        StubServers.respond(exchange, 200, mapOf(
            "location" to mapOf("name" to place.name, "country" to place.country, "lat" to place.lat, "lon" to place.lon),
            "forecast" to mapOf("forecastday" to listOf(mapOf(
                "date" to date,
                "hour" to hours.map {
                    mapOf(
                        "time" to "%s %02d:00".format(date, it.hour), "temp_c" to it.temp_c, "cloud" to it.cloud,
                        "humidity" to it.humidity, "chance_of_rain" to it.chance_of_rain, "vis_km" to it.vis_km
                    )
                }
            )))
        ))
    }
}
