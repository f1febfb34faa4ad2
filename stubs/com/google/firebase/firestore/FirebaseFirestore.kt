// Replacement for Cloud Firestore's FirebaseFirestore: a small working database kept in memory
// (no server here). Documents live under their paths; firestore-seed.json beside this file holds
// the data the app only reads (spot attributes, report options). See README, stubs/.
package com.google.firebase.firestore

import java.util.TreeMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Data lives only in this process's memory, so it is lost when the process ends, unlike
 * Firestore's server copy.
 */
class FirebaseFirestore private constructor() {
    // Sorted by path, so a collection lists its documents in id order, as Firestore does.
    private val documents = TreeMap<String, Map<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(collectionPath)

    fun document(documentPath: String) = DocumentReference(documentPath)

    fun batch() = WriteBatch()

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) { documents[path] }

    internal fun write(path: String, data: Map<String, Any?>?) = synchronized(documents) {
        // Other values such as Date are stored as given, whereas Firestore turns a Date into a
        // Timestamp.
        if (data == null) documents.remove(path) else documents[path] = data.mapValues { normalize(it.value) }
    }

    internal fun list(collectionPath: String): List<QueryDocumentSnapshot> = synchronized(documents) {
        documents.filterKeys { it.substringBeforeLast('/') == collectionPath }
            .map { (path, data) -> QueryDocumentSnapshot(DocumentReference(path), data) }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore().apply { loadSeed() } }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        // Firestore keeps whole numbers as Long and the others as Double.
        internal fun normalize(value: Any?): Any? = when (value) {
            is Int, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            is List<*> -> value.map { normalize(it) }
            is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value) }
            else -> value
        }
    }

    private fun loadSeed() {
        val text = javaClass.getResourceAsStream("firestore-seed.json")?.bufferedReader()?.readText() ?: return
        val seed = JSONObject(text)
        for (path in seed.keys()) write(path, fromJson(seed.getJSONObject(path)) as Map<String, Any?>)
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
