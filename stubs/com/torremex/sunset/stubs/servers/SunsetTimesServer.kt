// Replacement server of the sunset-times API (GET /json?lat=&lng=&timezone=&date=yyyy-MM-dd):
// sunset, start of the evening golden hour and civil dusk computed with commons-suncalc, as
// SunsetTimeResponse reads them (see README, stubs/; started by StubServers).
package com.torremex.sunset.stubs.servers

import com.sun.net.httpserver.HttpExchange
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.shredzone.commons.suncalc.SunTimes

internal object SunsetTimesServer {
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm:ss a", Locale.US)

    fun handle(exchange: HttpExchange) {
        val params = StubServers.query(exchange)
        val results = runCatching {
            val lat = params.getValue("lat").toDouble()
            val lng = params.getValue("lng").toDouble()
            val zone = ZoneId.of(params.getValue("timezone"))
            val date = LocalDate.parse(params.getValue("date"))
            require(lat in -90.0..90.0 && lng in -180.0..180.0)
            // Time the sun passes below the twilight's angle that evening, in the given zone.
            fun set(twilight: SunTimes.Twilight) = SunTimes.compute().timezone(zone).on(date).at(lat, lng)
                .twilight(twilight).execute().set?.format(timeFormat).orEmpty()
            // The public API also sends sunrise, dawn, solar noon, day length and other fields,
            // but only these are built.
            mapOf(
                "date" to date.toString(),
                "sunset" to set(SunTimes.Twilight.VISUAL),
                "golden_hour" to set(SunTimes.Twilight.GOLDEN_HOUR),
                "dusk" to set(SunTimes.Twilight.CIVIL),
                "timezone" to zone.id
            )
        }.getOrNull()
        if (results == null) StubServers.respond(exchange, 400, mapOf("results" to "", "status" to "INVALID_REQUEST"))
        else StubServers.respond(exchange, 200, mapOf("results" to results, "status" to "OK"))
    }
}
