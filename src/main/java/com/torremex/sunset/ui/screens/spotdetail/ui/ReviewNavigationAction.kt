package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState

internal class ReviewNavigationAction(
    private val navigateTo: (String) -> Unit,
    private val state: SpotDetailUIState,
    private val review: SpotReview
) : (() -> Unit) {
    override fun invoke() {
        // With spot id s1 and review id r2, the route is
        // spot_review_screen/spotReference=s1reviewReference=r2.
        navigateTo(
            "spot_review_screen/spotReference=${state.spotInfo.id}" +
                    "reviewReference=${review.id}"
        )
    }
}
