/*
 * Deletes a Firebase Storage file found from its URL, emitting Loading first and then either
 * Success or Error.
 */
package com.torremex.sunset.data.repositories

import com.google.firebase.storage.FirebaseStorage
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

internal suspend fun FlowCollector<Resource<String>>.deleteImage(imageUrl: String) {
    emit(Resource.Loading())
    try {
        val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(imageUrl)
        storageRef.delete().await()
        emit(Resource.Success("Image deleted successfully"))
    } catch (e: Exception) {
        emit(Resource.Error("Error deleting image: ${e.message}"))
    }
}
