package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.PostComment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the error when the query failed.
 * It emits an empty list.
 * @param e The exception thrown while trying to retrieve the comments.
 */
internal suspend fun commentsFromPostRefError(
    collector: FlowCollector<List<PostComment>>,
    e: Throwable,
) {
    Log.e("DatabaseRepository::getCommentsFromPostRef", "Error: ${e.message}")
    // A failed query emits the same empty list as a post with no comments; only the log differs.
    collector.emit(ArrayList())
}
