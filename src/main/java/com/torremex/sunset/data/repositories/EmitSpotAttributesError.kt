/*
 * Logs a failed spot-attribute lookup with the exception message and emits an empty list, so the
 * collector receives a value instead of the exception.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.SpotAttribute
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<SpotAttribute>>.emitSpotAttributesError(e: Throwable) {
    Log.e(
        "DatabaseRepository::getSpotAttributesByDocRefs", "Error: ${e.message}"
    )
    emit(mutableListOf<SpotAttribute>())
}
