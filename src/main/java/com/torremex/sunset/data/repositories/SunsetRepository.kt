/*
 * Fetches sunset data for a place and date from SunsetApiService and wraps it in a one-value flow:
 * Success with the response, or, after logging, Error carrying the exception message. No Loading
 * state is emitted, so a collector sees a single value.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.api.SunsetApiService
import com.torremex.sunset.data.model.SunsetTimeResponse
import com.torremex.sunset.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SunsetRepository @Inject constructor(
    private val apiService: SunsetApiService,
) : SunsetContract {
    override fun getSunsetTimeBasedOnLocation(
        latitude: Double,
        longitude: Double,
        timezone: String,
        date: String,
    ): Flow<Resource<SunsetTimeResponse>?> {
        return flow<Resource<SunsetTimeResponse>?> {
            val ret = apiService.getSunsetTimeBasedOnLocation(latitude, longitude, timezone, date)
            emit(Resource.Success(ret))
        }.catch { e ->
            Log.e("SunsetRepository::getSunsetTimeBasedOnLocation", "Error: ${e.message}")
            // A null exception message becomes the text null.
            emit(Resource.Error(e.message.toString()))
        }
    }
}
