/*
 * Replaces the list held by the spot-review Ref.ObjectRef holder with the given list.
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.SpotReview
import kotlin.jvm.internal.Ref

internal suspend fun setSpotReviews(
    spotReviews: Ref.ObjectRef<List<SpotReview>>, list: List<SpotReview>
) {
    spotReviews.element = list
}
