package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.Spot
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the error when the query failed.
 * It emits an empty list.
 * @param e the exception thrown while trying to retrieve the last spots.
 */
internal suspend fun lastSpotsError(
    collector: FlowCollector<List<Spot>>,
    e: Throwable,
) {
    Log.e("DatabaseRepository::getLastSpots", "Error: ${e.message}")
    // A failed query looks the same as having no spots; only the log shows the error.
    collector.emit(ArrayList())
}
