package com.torremex.sunset.data.repositories

import android.util.Log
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
    Log.e("DatabaseRepository::getImagesInStoragePath", "Error: " + e.message)
    collector.emit(listOf<String>())
}
