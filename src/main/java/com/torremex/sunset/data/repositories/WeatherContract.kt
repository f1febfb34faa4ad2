/*
 * Declares a flow of weather data for a coordinate and an hour, taking a key argument, wrapped in
 * Resource.
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.WeatherResponse
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.Flow

interface WeatherContract {
    fun getWeatherBasedOnLocationAndHour(
        latitude: Double,
        longitude: Double,
        hour: Int,
        key: String
    ): Flow<Resource<WeatherResponse>?>
}
