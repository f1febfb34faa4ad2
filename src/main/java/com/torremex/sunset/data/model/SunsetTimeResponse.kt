/*
 * Mirrors the sunset API's answer as a status string plus a nested results object carrying the
 * date, sunset, golden hour, dusk and timezone.
 */
package com.torremex.sunset.data.model

/**
 * Answer of the sunset-times API; times are 12-hour strings such as "7:32:15 PM".
 */
data class SunsetTimeResponse(
    val results: SunsetTimeResults = SunsetTimeResults(),
    val status: String = ""
)

data class SunsetTimeResults(
    val date: String = "",
    val sunset: String = "",
    val golden_hour: String = "",
    val dusk: String = "",
    val timezone: String = ""
)
