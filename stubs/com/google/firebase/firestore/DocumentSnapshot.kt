// Replacement for Firestore's DocumentSnapshot, QueryDocumentSnapshot and QuerySnapshot: what a
// read of the in-memory database returns (see FirebaseFirestore.kt, stubs/).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists() = data != null
    fun get(field: String): Any? = data?.get(field)
    /**
     * A field of another type gives null here, whereas the real snapshot throws.
     */
    fun getString(field: String) = get(field) as? String
    fun getDouble(field: String) = (get(field) as? Number)?.toDouble()
    fun getBoolean(field: String) = get(field) as? Boolean
    fun getDocumentReference(field: String) = get(field) as? DocumentReference
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, data: Map<String, Any?>) :
    DocumentSnapshot(reference, data)

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()
    fun size() = documents.size
    override fun iterator() = documents.iterator()
}
