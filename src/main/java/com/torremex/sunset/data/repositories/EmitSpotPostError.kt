/*
 * Logs a failed spot-post lookup with the exception message and emits a default SpotPost() so the
 * collector still receives a value.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.SpotPost
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SpotPost>.emitSpotPostError(e: Throwable) {
    Log.e(
        "DatabaseRepository::getSpotPostByDocRef", "Error: ${e.message}"
    )
    emit(SpotPost())
}
