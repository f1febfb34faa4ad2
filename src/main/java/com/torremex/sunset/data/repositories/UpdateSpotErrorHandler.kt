/*
 * Logs a failed spot update under a fixed tag, then emits a Resource.Error carrying the exception
 * message to the collector.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleUpdateSpotError(collector: FlowCollector<Resource<String>>, e: Throwable) {
    Log.e("DatabaseRepository::updateSpot", "Error: ${e.message}")
    collector.emit(Resource.Error("Error updating spot: ${e.message}"))
}
