/*
 * Logs a failure loading spot reviews and emits an empty list, so collectors receive no reviews
 * instead of the exception.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.SpotReview
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<SpotReview>>.handleSpotReviewsByCollectionRefError(e: Throwable) {
    Log.e("DatabaseRepository::getSpotReviewsByCollectionRef", "Error: " + e.message)
    emit(mutableListOf<SpotReview>())
}
