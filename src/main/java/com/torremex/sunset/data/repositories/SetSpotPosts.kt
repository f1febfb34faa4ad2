/*
 * Replaces the list held by the spot-post Ref.ObjectRef holder with the given list.
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.SpotPost
import kotlin.jvm.internal.Ref

internal suspend fun setSpotPosts(
    spotPosts: Ref.ObjectRef<List<SpotPost>>, list: List<SpotPost>
) {
    spotPosts.element = list
}
