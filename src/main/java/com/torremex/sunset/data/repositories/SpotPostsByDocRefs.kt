/*
 * Turns a list of Firestore post references into SpotPost objects and emits them as one list. Each
 * reference is read in turn: the document is awaited, its author is resolved through the
 * repository, its comments flow is drained, and its liked_by subcollection is fetched. Posts
 * lacking a description, creation date or spot reference are skipped.
 */
package com.torremex.sunset.data.repositories

import com.google.firebase.firestore.DocumentReference
import com.torremex.sunset.data.model.PostComment
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.tasks.await
import kotlin.jvm.internal.Ref

suspend fun FlowCollector<List<SpotPost>>.emitSpotPostsByDocRefs(
    docRefs: List<DocumentReference>,
    repository: DatabaseRepository
) {
    val posts = ArrayList<SpotPost>()
    docRefs.forEach {
        val document = it.get().await()
        val postId = document.id
        val authorProfileDocRef = document.getDocumentReference("author")
        val authorProfile = authorProfileDocRef?.let {
            repository.getUserProfileByDocRef(it)
        } ?: UserProfile()
        val comments = Ref.ObjectRef<List<PostComment>>()
        comments.element = listOf()
        // collectLatest returns only when the comments flow completes, so comments keeps the last
        // list it emitted.
        repository.getCommentsFromPostRef(it.path).collectLatest { list ->
            setPostComments(comments, list)
        }
        val description = document.getString("description")
        val creationDate = document.getString("creation_date")
        val images = document.get("images") as? List<String> ?: listOf()
        val spotRef = document.getDocumentReference("spot")
        val spotPath = spotRef?.path
        val likesByDocument = document.get("likes")
        // This is one extra read per post, and likes holds the ids of the liked_by documents.
        val likedBy = it.collection("liked_by").get().await()
        val likes = likedBy.documents.map { it.id }
        if (description != null &&
            creationDate != null &&
            spotPath != null
        ) {
            // numberOfLikes comes from the document's likes field, not from the liked_by count; a
            // missing or non-numeric value gives 0, and 4.0 becomes 4.
            val spotPost =
                SpotPost(
                    postId,
                    description,
                    spotPath,
                    images = images,
                    author = authorProfile,
                    creationDate = creationDate,
                    comments = comments.element,
                    likes = likes,
                    numberOfLikes = (likesByDocument as? Number)?.toInt() ?: 0
                )
            posts.add(spotPost)
        }
    }
    // The list is emitted once, after every reference is read, so empty input emits an empty list.
    emit(posts)
}
