package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState

internal class ReviewNavigationAction(
    private val navigateTo: (String) -> Unit,
    private val state: SpotDetailUIState,
    private val review: SpotReview
) : (() -> Unit) {
    override fun invoke() {
        // With spot id s1 and review id r2, the route is review_screen/reviewId=r2&spotId=s1.
        navigateTo(
            "review_screen/reviewId=${review.id}" +
                    "&spotId=${state.spotInfo.id}"
        )
    }
}
