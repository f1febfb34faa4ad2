/*
 * Declares every Firestore and Storage operation the screens use, grouped as users, images, spots,
 * attributes, reviews, posts and comments, and reports. Writes return a flow of Resource with a
 * message string, and reads return plain flows of models. The two profile lookups instead suspend
 * and return one UserProfile directly.
 */
package com.torremex.sunset.data.repositories

import android.net.Uri
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.torremex.sunset.data.model.PostComment
import com.torremex.sunset.data.model.Report
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * References are document paths: "spots/{id}", "posts/{id}", "spots/{id}/spot_reviews/{id}".
 * Usernames may come in any case; documents are keyed by the lowercased one.
 */
interface DatabaseContract {
    fun createUser(email: String, username: String, provider: String): Flow<Resource<String>>
    suspend fun getUserProfileByDocRef(docRef: DocumentReference): UserProfile
    suspend fun getUserProfileByEmail(email: String): UserProfile
    fun updateUser(user: UserProfile): Flow<Resource<String>>

    fun uploadImages(images: List<Uri>, category: String): Flow<List<String>>
    fun getImagesInStoragePath(category: String): Flow<List<String>>
    fun deleteImage(imagePath: String): Flow<Resource<String>>
    /**
     * Takes a Firestore CollectionReference rather than a path string, and its Unit flow can only
     * signal completion.
     */
    fun deleteCollection(collectionRef: CollectionReference): Flow<Unit>

    fun getSpotByDocRef(spotReference: String): Flow<Spot>
    fun getSpotsByUsername(username: String): Flow<List<Spot>>
    fun getLastSpots(): Flow<List<Spot>>
    fun getAllSpots(): Flow<List<Spot>>
    /**
     * Images travel as local Uris beside the Spot, apart from its featuredImages strings.
     * updateSpot and createPost keep the same split.
     */
    fun createSpot(spot: Spot, images: List<Uri>): Flow<Resource<String>>
    fun updateSpot(spot: Spot, newImages: List<Uri>): Flow<Resource<String>>
    fun deleteSpot(spotId: String): Flow<Resource<String>>
    fun modifyUserSpotLike(spotReference: String, username: String): Flow<Resource<String>>

    fun getSpotAttributes(): Flow<List<SpotAttribute>>
    /**
     * Takes DocumentReference objects rather than path strings, as getSpotPostsByDocRefs also
     * does.
     */
    fun getSpotAttributesByDocRefs(docRefs: List<DocumentReference>): Flow<List<SpotAttribute>>

    /**
     * Takes a whole reviews subcollection, such as the one under a spot's spot_reviews, while
     * getSpotReviewByDocRef takes one review's full path.
     */
    fun getSpotReviewsByCollectionRef(collectionRef: CollectionReference): Flow<List<SpotReview>>
    fun getSpotReviewByDocRef(reviewReference: String): Flow<SpotReview>
    fun createSpotReview(spotReference: String, review: SpotReview): Flow<Resource<String>>

    fun getSpotPostsByDocRefs(docRefs: List<DocumentReference>): Flow<List<SpotPost>>
    fun getSpotPostByDocRef(postReference: String): Flow<SpotPost>
    fun getSpotPostsByUsername(username: String): Flow<List<SpotPost>>
    fun getLastPosts(): Flow<List<SpotPost>>
    fun createPost(post: SpotPost, images: List<Uri>): Flow<Resource<String>>
    fun modifyUserPostLike(postReference: String, username: String): Flow<Resource<String>>
    fun getCommentsFromPostRef(postPath: String): Flow<List<PostComment>>
    fun addPostComment(postReference: String, comment: String, username: String): Flow<Resource<String>>
    fun deletePostComment(postReference: String, commentId: String): Flow<Resource<String>>

    fun getSpotReportsOptions(): Flow<List<String>>
    /**
     * docReference arrives here as a path string, while getReportsList returns each Report with it
     * as a DocumentReference.
     */
    fun sendReport(type: String, issue: String, description: String, reporter: String, docReference: String): Flow<Resource<String>>
    fun getReportsList(): Flow<List<Report>>
    fun assignReport(reportId: String, username: String): Flow<Resource<String>>
    fun resolveReport(reportId: String): Flow<Resource<String>>
    fun deleteReport(reportId: String): Flow<Resource<String>>
}
