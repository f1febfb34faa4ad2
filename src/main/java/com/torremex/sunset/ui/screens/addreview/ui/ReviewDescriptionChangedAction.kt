package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Updates the review description in the add review ViewModel.
 *
 * @param viewModel ViewModel that receives add review UI events.
 */
class ReviewDescriptionChangedAction(private val viewModel: AddReviewViewModel) : (String) -> Unit {
    /**
     * The full description is passed unchanged on every call; empty strings are forwarded too,
     * unvalidated.
     */
    override fun invoke(description: String) {
        viewModel.onEvent(AddReviewUIEvent.UpdateReviewDescription(description))
    }
}
