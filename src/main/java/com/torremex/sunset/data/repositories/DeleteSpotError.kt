package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle the error while deleting the spot.
 * It logs the error and emits a Resource.Error.
 * @param e the exception thrown while trying to delete the spot.
 */
internal suspend fun deleteSpotError(
    collector: FlowCollector<Resource<String>>,
    e: Throwable,
) {
    // A null exception message prints as "null" in both the log and the Error text.
    Log.e("DatabaseRepository::deleteSpot", "Error: ${e.message}")
    collector.emit(Resource.Error("Error deleting spot: ${e.message}"))
}
