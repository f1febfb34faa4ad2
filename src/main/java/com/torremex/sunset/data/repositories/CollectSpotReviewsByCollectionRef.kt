/*
 * Fetches a Firestore collection once, builds a SpotReview from each complete document and emits
 * them all as one list. Each document's author and attributes are looked up through the repository
 * before the next document starts.
 */
package com.torremex.sunset.data.repositories

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.data.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.tasks.await

internal suspend fun FlowCollector<List<SpotReview>>.collectSpotReviewsByCollectionRef(
    collectionRef: CollectionReference,
    repository: DatabaseRepository
) {
    val listToEmit = mutableListOf<SpotReview>()

    val collection = collectionRef.get().await()

    for (doc in collection) {
        val docId = doc.id
        val descr = doc.getString("description")
        val title = doc.getString("title")
        val postedByRef = doc.getDocumentReference("posted_by")
        // A missing posted_by reference gives an empty UserProfile instead of dropping the review.
        val postedBy = if (postedByRef != null) repository.getUserProfileByDocRef(
            postedByRef
        ) else UserProfile()
        // If spot_attr is absent or not a list, the cast yields null and the review gets no
        // attributes.
        val spotAttributesDocRef =
            doc.get("spot_attr") as? List<DocumentReference> ?: listOf()
        var spotAttributes = listOf<SpotAttribute>()
        // collectLatest suspends until the attribute flow completes, and spotAttributes keeps
        // whatever the callback last assigned.
        repository.getSpotAttributesByDocRefs(spotAttributesDocRef).collectLatest {
            storeSpotReviewAttributes(it) { attributes -> spotAttributes = attributes }
        }
        val creationDate = doc.getString("creation_date")
        val score = doc.getDouble("score")

        // Any document lacking one of these four fields is skipped silently.
        if (descr != null && title != null && creationDate != null && score != null) {
            val spotReview = SpotReview(
                docId,
                descr,
                title,
                postedBy,
                spotAttributes,
                creationDate,
                score.toFloat()
            )
            listToEmit.add(spotReview)
        }
    }

    emit(listToEmit)
}
