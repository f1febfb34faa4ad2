/*
 * Reads each referenced Firestore document, turns every one that carries all title, description,
 * icon and type fields into a SpotAttribute, and sends the collected list to the flow collector in
 * one emission.
 */
package com.torremex.sunset.data.repositories

import com.google.firebase.firestore.DocumentReference
import com.torremex.sunset.data.model.SpotAttribute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

internal suspend fun FlowCollector<List<SpotAttribute>>.emitSpotAttributes(docRefs: List<DocumentReference>) {
    val spotAttributes = mutableListOf<SpotAttribute>()

    // Each get() is awaited before the next one starts, so documents load one after another, and a
    // failed read throws out of await before anything is emitted.
    docRefs.forEach { docRef ->
        val docSnapshot = docRef.get().await()

        val spotAttributeId = docSnapshot.id
        val titleEN = docSnapshot.getString("title")
        val titleES = docSnapshot.getString("title_es")
        val titleCAT = docSnapshot.getString("title_cat")
        val descriptionEN = docSnapshot.getString("description")
        val descriptionES = docSnapshot.getString("description_es")
        val descriptionCAT = docSnapshot.getString("description_cat")
        val icon = docSnapshot.getString("icon")
        val type = docSnapshot.getString("type")

        // A document missing any of these eight fields is skipped silently, so the emitted list
        // can be shorter than docRefs.
        if (descriptionEN != null && titleEN != null && icon != null && type != null && descriptionES != null && descriptionCAT != null && titleES != null && titleCAT != null) {
            val spotAttribute = SpotAttribute(
                spotAttributeId = spotAttributeId,
                descriptionEN = descriptionEN,
                descriptionES = descriptionES,
                descriptionCAT = descriptionCAT,
                title = titleEN,
                titleES = titleES,
                titleCAT = titleCAT,
                icon = icon,
                type = type
            )
            spotAttributes.add(spotAttribute)
        }
    }

    // An empty docRefs list still reaches this point and emits an empty list.
    emit(spotAttributes)
}
