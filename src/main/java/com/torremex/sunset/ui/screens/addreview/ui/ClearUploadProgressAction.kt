package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Clears the upload progress state in the add review screen.
 *
 * @param viewModel ViewModel that receives add review UI events.
 */
class ClearUploadProgressAction(private val viewModel: AddReviewViewModel) : () -> Unit {
    override fun invoke() {
        // The event has no payload, so repeated calls send the same request each time.
        viewModel.onEvent(AddReviewUIEvent.ClearUploadProgress)
    }
}
