/*
 * Declares a flow of sunset data for a coordinate, timezone and date, wrapped in Resource, whose
 * element may be null.
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.SunsetTimeResponse
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.Flow

interface SunsetContract {
    fun getSunsetTimeBasedOnLocation(
        latitude: Double,
        longitude: Double,
        timezone: String,
        date: String,
    ): Flow<Resource<SunsetTimeResponse>?>
}
