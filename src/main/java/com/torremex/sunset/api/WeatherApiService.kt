/*
 * Declares the Retrofit call for a weather forecast, sending the API key, the place and the hour
 * as query parameters to v1/forecast.json.
 */
package com.torremex.sunset.api

import com.torremex.sunset.data.model.WeatherResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApiService {
    // q is "lat,lon"; hour (0-23) narrows each forecast day to that hour.
    @GET("v1/forecast.json")
    suspend fun getWeatherBasedOnLocationAndHour(
        @Query("key") key: String,
        @Query("q") location: String,
        @Query("hour") hour: Int,
    ): WeatherResponse
}
