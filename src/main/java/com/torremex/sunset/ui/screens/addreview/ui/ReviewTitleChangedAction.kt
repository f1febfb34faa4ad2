package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Updates the review title in the add review ViewModel.
 *
 * @param viewModel ViewModel that receives add review UI events.
 */
class ReviewTitleChangedAction(private val viewModel: AddReviewViewModel) : (String) -> Unit {
    /**
     * Each call forwards the whole title as given, with no trimming or length check here.
     */
    override fun invoke(title: String) {
        viewModel.onEvent(AddReviewUIEvent.UpdateReviewTitle(title))
    }
}
