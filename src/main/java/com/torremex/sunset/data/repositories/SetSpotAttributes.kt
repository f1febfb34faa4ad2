/*
 * Writes the given attribute list into the shared Ref.ObjectRef holder, overwriting its previous
 * element.
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.SpotAttribute
import kotlin.jvm.internal.Ref

internal suspend fun setSpotAttributes(
    spotAttributes: Ref.ObjectRef<List<SpotAttribute>>,
    list: List<SpotAttribute>
) {
    spotAttributes.element = list
}
