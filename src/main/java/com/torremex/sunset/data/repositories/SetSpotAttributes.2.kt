package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.SpotAttribute
import kotlin.jvm.internal.Ref

/**
 * Writes through the shared reference so the caller sees the new list.
 */
private suspend fun setSpotAttributes(
    spotAttributes: Ref.ObjectRef<List<SpotAttribute>>,
    it: List<SpotAttribute>
) {
    spotAttributes.element = it
}
