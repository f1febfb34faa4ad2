// Replacement for Firestore's DocumentReference (in-memory Firestore; see README, stubs/).
package com.google.firebase.firestore

class DocumentReference(val path: String) {
    val id: String get() = path.substringAfterLast('/')
}
