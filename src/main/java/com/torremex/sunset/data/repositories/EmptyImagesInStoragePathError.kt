package com.torremex.sunset.data.repositories

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles any error while retrieving the image URLs of a storage path
 * by emitting an empty list.
 *
 * @param e the exception that occurred.
 */
internal suspend fun emptyImagesInStoragePathError(
    collector: FlowCollector<List<String>>,
    e: Throwable,
) {
    // Nothing is logged here, so collectors cannot tell a failure from an empty path.
    collector.emit(listOf<String>())
}
