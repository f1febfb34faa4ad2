/*
 * Declares the Retrofit call for a place's sunset times on one date, sending latitude, longitude,
 * timezone and date as query parameters to the json path.
 */
package com.torremex.sunset.api

import com.torremex.sunset.data.model.SunsetTimeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SunsetApiService {
    // date as yyyy-MM-dd; the times come back in the given timezone.
    @GET("json")
    suspend fun getSunsetTimeBasedOnLocation(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("timezone") timezone: String,
        @Query("date") date: String,
    ): SunsetTimeResponse
}
