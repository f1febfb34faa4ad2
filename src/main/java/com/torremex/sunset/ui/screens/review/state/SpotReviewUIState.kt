/*
 * Holds the displayed review, which is a default SpotReview until loading finishes.
 */
package com.torremex.sunset.ui.screens.review.state

import com.torremex.sunset.data.model.SpotReview

data class SpotReviewUIState(
    val review: SpotReview = SpotReview()
)
