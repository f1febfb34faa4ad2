/*
 * Events the single-review screen sends; the only one sets which review to load.
 */
package com.torremex.sunset.ui.screens.review.state

sealed class SpotReviewUIEvent {
    // reviewReference is the review's path, "spots/{spotId}/spot_reviews/{reviewId}".
    data class SetReviewReference(val reviewReference: String) : SpotReviewUIEvent()
}
