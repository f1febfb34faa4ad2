package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Clears the current error toast message from the add review screen.
 *
 * @param viewModel ViewModel that receives add review UI events.
 */
class ClearErrorToastTextAction(private val viewModel: AddReviewViewModel) : () -> Unit {
    override fun invoke() {
        // The event has no payload; what gets cleared depends only on the ViewModel state.
        viewModel.onEvent(AddReviewUIEvent.ClearErrorToastText)
    }
}
