package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Updates the review score in the add review ViewModel.
 *
 * @param viewModel ViewModel that receives add review UI events.
 */
class ReviewScoreChangedAction(private val viewModel: AddReviewViewModel) : (Float) -> Unit {
    /**
     * The score is forwarded as received, with no rounding or range check in this action.
     */
    override fun invoke(score: Float) {
        viewModel.onEvent(AddReviewUIEvent.UpdateReviewScore(score))
    }
}
