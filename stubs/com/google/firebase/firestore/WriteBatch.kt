// Replacement for Firestore's WriteBatch: deletions queued, then applied together on commit
// (in-memory Firestore; see FirebaseFirestore.kt, stubs/).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Only deletions can be queued, whereas the real batch also takes set and update.
 */
class WriteBatch internal constructor() {
    private val deletions = mutableListOf<DocumentReference>()

    fun delete(documentRef: DocumentReference): WriteBatch = apply { deletions.add(documentRef) }

    fun commit(): Task<Void> {
        deletions.forEach { it.delete() }
        return Tasks.forResult(null)
    }
}
