package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Shows or hides the review completed dialog in the add review screen.
 *
 * @param viewModel ViewModel that receives add review UI events.
 */
class ShowFinishedDialogAction(private val viewModel: AddReviewViewModel) : (Boolean) -> Unit {
    /**
     * show sets visibility, so one instance serves both opening and dismissing the dialog.
     */
    override fun invoke(show: Boolean) {
        viewModel.onEvent(AddReviewUIEvent.ShowFinishedDialog(show))
    }
}
