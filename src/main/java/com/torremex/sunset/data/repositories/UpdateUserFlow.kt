/*
 * Updates a user's profile in Firestore and in the local database, emitting Loading and then
 * Success or Error into the given collector. The user document is read first, and nothing is
 * written unless it exists. When an image is given, it is uploaded under the user's profile-images
 * folder and its stored path goes into both writes. Every other image in that folder is then
 * deleted.
 */
package com.torremex.sunset.data.repositories

import android.net.Uri
import com.torremex.sunset.data.database.entities.UserProfileEntity
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.tasks.await

internal suspend fun DatabaseRepository.updateUserFlow(
    user: UserProfile,
    collector: FlowCollector<Resource<String>>
) {
    collector.emit(Resource.Loading())
    // The lowercased name serves as the Firestore document ID and the storage folder, while the
    // local entity below keeps the original casing.
    val username = user.username.lowercase()
    val userSnapshot = firebaseFirestore.collection(USERS_COLLECTION_PATH)
        .document(username)
        .get()
        .await()

    if (userSnapshot.exists()) {
        val userMap: HashMap<String, String> = hashMapOf()
        // This stays empty when no image is given, so the Firestore map then gets no image key.
        var database_image_path = ""
        //Set profile image
        if (user.image.isNotBlank()) {
            val imagePath = IMAGES_STORAGE_PROFILE_IMAGES_PATH + username + "/"
            // Each emitted list sets the path to its first URL, so the last emission wins.
            uploadImages(images = listOf(Uri.parse(user.image)), category = imagePath)
                .collectLatest { uploading ->
                    database_image_path = uploading.first()
                }
            // Update profile image
            userMap["image"] = database_image_path
        }
        //Set profile name
        userMap["name"] = user.name
        //Set profile location
        userMap["location"] = user.location
        //Update user profile information in cloud Firestore
        try {
            //Update in the cloud database
            firebaseFirestore.collection(USERS_COLLECTION_PATH)
                .document(username)
                .update(userMap)
                .await()
            //Update in the local database
            val localUserUpdate = UserProfileEntity(
                username = user.username,
                email = user.email,
                provider = user.provider,
                creation_date = user.creation_date,
                name = user.name,
                location = user.location,
                image = database_image_path,
                admin = user.admin
            )
            userProfileDao.updateNonEmptyUserProfileFields(localUserUpdate)
            //Delete images that will not be used
            if (user.image.isNotBlank()) {
                val imagePath = IMAGES_STORAGE_PROFILE_IMAGES_PATH + username + "/"
                getImagesInStoragePath(category = imagePath)
                    .collectLatest { result ->
                        result.map { url ->
                            if (url != database_image_path)
                                // Each URL in the folder other than the new image is deleted. A
                                // failed delete emits Error, but the loop continues and Success
                                // still follows.
                                deleteImage(imagePath = url).collectLatest {
                                    if (it is Resource.Error) {
                                        collector.emit(Resource.Error("Error deleting image"))
                                    }
                                }
                        }
                    }
            }
            collector.emit(Resource.Success("User database has been updated"))
        } catch (e: Exception) {
            // Failures of the Firestore update, the DAO call or the cleanup land here. The initial
            // read and the upload sit outside this try.
            collector.emit(Resource.Error("Error: ${e.message}"))
        }
    } else {
        collector.emit(Resource.Error("e_user_database_not_found"))
    }
}
