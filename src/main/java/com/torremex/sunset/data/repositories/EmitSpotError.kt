/*
 * Logs a failed spot lookup with the exception message and emits a default Spot() in its place.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.Spot
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Spot>.emitSpotError(e: Throwable) {
    Log.e(
        "DatabaseRepository::getSpotByDocRef", "Error: ${e.message}"
    )
    emit(Spot())
}
