package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Shows or hides the exit confirmation dialog in the add review screen.
 *
 * @param viewModel ViewModel that receives add review UI events.
 */
class ShowExitDialogAction(private val viewModel: AddReviewViewModel) : (Boolean) -> Unit {
    /**
     * Pass false to hide the dialog; BackOrExitAction sends this same event with true.
     */
    override fun invoke(show: Boolean) {
        viewModel.onEvent(AddReviewUIEvent.ShowExitDialog(show))
    }
}
