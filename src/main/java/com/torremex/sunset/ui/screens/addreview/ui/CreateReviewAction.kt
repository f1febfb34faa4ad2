package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Starts the creation of a new spot review.
 *
 * @param viewModel ViewModel that receives add review UI events.
 * @param spotReference Reference of the spot being reviewed.
 */
class CreateReviewAction(
    private val viewModel: AddReviewViewModel,
    private val spotReference: String
) : () -> Unit {
    /**
     * spotReference is fixed at construction, so every invocation creates a review for that same
     * spot.
     */
    override fun invoke() {
        viewModel.onEvent(AddReviewUIEvent.CreateNewReview(spotReference))
    }
}
