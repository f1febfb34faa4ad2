// Replacement for Firestore's DocumentReference (in-memory Firestore; see FirebaseFirestore.kt, stubs/).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference(val path: String) {
    val id: String get() = path.substringAfterLast('/')
    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    fun collection(collectionPath: String) = CollectionReference("$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.read(path)))

    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.write(path, data)
        return Tasks.forResult(null)
    }

    // Like Firestore, update only works on an existing document.
    fun update(data: Map<String, Any?>): Task<Void> {
        // Fails with IllegalStateException, not Firestore's FirebaseFirestoreException. Dotted
        // keys are stored whole rather than as nested field paths.
        val old = firestore.read(path) ?: return Tasks.forException(IllegalStateException("NOT_FOUND: No document to update: $path"))
        firestore.write(path, old + data)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.write(path, null)
        return Tasks.forResult(null)
    }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
    override fun toString() = "DocumentReference($path)"
}
