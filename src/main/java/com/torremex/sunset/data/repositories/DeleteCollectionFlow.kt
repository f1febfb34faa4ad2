/*
 * Deletes all documents of a Firestore collection in pages of up to 1000, using one write batch
 * per page, and then emits a single Unit when done.
 */
package com.torremex.sunset.data.repositories

import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

internal suspend fun FlowCollector<Unit>.deleteCollection(collectionRef: CollectionReference) {
    val batchSize = 1000
    var querySnapshot = collectionRef.limit(batchSize.toLong()).get().await()
    while (!querySnapshot.isEmpty) {
        val batch = collectionRef.firestore.batch()
        for (document in querySnapshot) {
            batch.delete(document.reference)
        }
        batch.commit().await()
        // A page shorter than the limit is the last one, so no further query is made.
        if (querySnapshot.size() < batchSize) break
        val lastDocument = querySnapshot.documents[querySnapshot.size() - 1]
        querySnapshot = collectionRef.startAfter(lastDocument).limit(batchSize.toLong()).get().await()
    }
    emit(Unit)
}
