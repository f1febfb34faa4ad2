// Replacement for Firestore's Query and CollectionReference, run over the in-memory documents
// (see FirebaseFirestore.kt, stubs/): equality filters, one order field, a cursor and a limit.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.random.Random

open class Query internal constructor(
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orderField: String? = null,
    private val descending: Boolean = false,
    private val limit: Long? = null,
    private val after: DocumentSnapshot? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(collectionPath, filters + (field to FirebaseFirestore.normalize(value)), orderField, descending, limit, after)

    /**
     * A second orderBy replaces the first here, whereas Firestore would order by both in turn.
     */
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        Query(collectionPath, filters, field, direction == Direction.DESCENDING, limit, after)

    fun limit(limit: Long): Query = Query(collectionPath, filters, orderField, descending, limit, after)

    fun startAfter(snapshot: DocumentSnapshot): Query =
        Query(collectionPath, filters, orderField, descending, limit, snapshot)

    fun get(): Task<QuerySnapshot> {
        // Ordered by the order field (documents lacking it are left out, as in Firestore), then by id.
        val order = Comparator<DocumentSnapshot> { a, b -> compare(orderField?.let { a.get(it) }, orderField?.let { b.get(it) }) }
            .let { if (descending) it.reversed() else it }
            .thenBy { it.id }
        // Equality uses Kotlin ==, so a stored 1 does not match 1.0, which Firestore treats as
        // equal.
        var docs = firestore.list(collectionPath)
            .filter { doc -> filters.all { (field, value) -> doc.get(field) == value } }
            .filter { doc -> orderField == null || doc.get(orderField) != null }
            .sortedWith(order)
        // The cursor compares values, so it works even when that document is gone.
        after?.let { cursor -> docs = docs.filter { order.compare(it, cursor) > 0 } }
        limit?.let { docs = docs.take(it.toInt()) }
        return Tasks.forResult(QuerySnapshot(docs))
    }

    /**
     * Values of different types throw ClassCastException here instead of following Firestore's
     * order of types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compare(a: Any?, b: Any?): Int =
        if (a is Number && b is Number) a.toDouble().compareTo(b.toDouble())
        else compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
}

class CollectionReference(val path: String) : Query(path) {
    fun document(documentPath: String) = DocumentReference("$path/$documentPath")

    // A 20-character random id, like Firestore's own.
    fun document(): DocumentReference =
        document((1..20).map { ID_CHARS[Random.nextInt(ID_CHARS.length)] }.joinToString(""))

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val ref = document()
        ref.set(data)
        return Tasks.forResult(ref)
    }

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
