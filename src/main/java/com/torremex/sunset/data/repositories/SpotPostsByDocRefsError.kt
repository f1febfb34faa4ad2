/*
 * Logs the error message under a fixed tag and emits an empty post list, so collectors get a
 * result instead of the exception.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.SpotPost
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<SpotPost>>.emitSpotPostsByDocRefsError(e: Throwable) {
    Log.e("DatabaseRepository::getSpotPostsByDocRefs", "Error: ${e.message}")
    emit(ArrayList<SpotPost>())
}
