/*
 * Follows the weather JSON tree: a place, then forecast days, then hours. One hour's values
 * therefore sit two lists deep, under forecast.forecastday and then hour. Both lists default to
 * empty, and the place's coordinates default to 0.0.
 */
package com.torremex.sunset.data.model

/**
 * Answer of the weather API for one place and hour: the forecast of that hour of the day.
 */
data class WeatherResponse(
    val location: WeatherLocation = WeatherLocation(),
    val forecast: WeatherForecast = WeatherForecast()
)

data class WeatherLocation(
    val name: String = "",
    val country: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0
)

data class WeatherForecast(val forecastday: List<WeatherForecastDay> = emptyList())

data class WeatherForecastDay(
    val date: String = "",
    val hour: List<WeatherHour> = emptyList()
)

data class WeatherHour(
    val time: String = "",
    val temp_c: Double = 0.0,
    val cloud: Int = 0,
    val humidity: Int = 0,
    val chance_of_rain: Int = 0,
    val vis_km: Double = 0.0
)
