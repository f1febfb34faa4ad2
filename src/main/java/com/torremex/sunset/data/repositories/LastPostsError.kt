package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.SpotPost
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle the error when the query failed.
 * It emits an empty list.
 *
 * @param e The exception thrown while trying to fetch the last posts.
 */
internal suspend fun lastPostsError(
    collector: FlowCollector<List<SpotPost>>,
    e: Throwable,
) {
    Log.e("DatabaseRepository::getLastPosts", "Error: ${e.message}")
    // On failure collectors get an empty list, the same as when no posts exist; check the log.
    collector.emit(ArrayList())
}
