/*
 * Wraps a single weather API request in a cold Flow. It emits Loading, then the decoded response
 * or an error message, so collectors can drive UI state from Resource values.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.api.WeatherApiService
import com.torremex.sunset.data.model.WeatherResponse
import com.torremex.sunset.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class WeatherRepository @Inject constructor(
    private val apiService: WeatherApiService
) : WeatherContract {
    override fun getWeatherBasedOnLocationAndHour(latitude: Double, longitude: Double, hour: Int, key: String): Flow<Resource<WeatherResponse>> {
        return flow {
            emit(Resource.Loading())
            // Location travels as one "lat,lon" string, so latitude 19.4 and longitude -99.1 give
            // "19.4,-99.1". The request repeats on every collection.
            val response = apiService.getWeatherBasedOnLocationAndHour(key, "$latitude,$longitude", hour)
            emit(Resource.Success(response))
        }.catch {
            Log.e("WeatherRepository::getWeatherBasedOnLocationAndHour", "Error: ${it.message}")
            // A null message becomes the text "null".
            emit(Resource.Error(it.message.toString()))
        }
    }
}
