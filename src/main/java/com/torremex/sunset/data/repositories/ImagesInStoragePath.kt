package com.torremex.sunset.data.repositories

import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

/**
 * Retrieve a list of image download URLs from the specified storage path.
 *
 * @param storagePath the storage path from which to retrieve the image URLs.
 * Emits the list of download URLs of all items under that path.
 */
internal suspend fun imagesInStoragePath(
    collector: FlowCollector<List<String>>,
    storagePath: String,
) {
    var imageUriList: MutableList<String> = mutableListOf()
    val reference = FirebaseStorage.getInstance().getReference(storagePath)
    // Only files directly under the path are listed, not sub-folders. URLs are awaited one at a
    // time, and any failure throws before anything is emitted.
    for (item in reference.listAll().await().items) {
        item.downloadUrl.await().let { uri -> imageUriList.add(uri.toString())}
    }
    collector.emit(imageUriList)
}
