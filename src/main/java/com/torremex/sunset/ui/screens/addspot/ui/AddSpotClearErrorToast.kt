/*
 * Adapts the view model to a no-argument callback that sends ClearErrorToastText to
 * viewModel.onEvent each time it is invoked.
 */
package com.torremex.sunset.ui.screens.addspot.ui

import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel

internal class AddSpotClearErrorToast(
    private val viewModel: AddSpotViewModel
): () -> Unit by {
    viewModel.onEvent(AddSpotUIEvent.ClearErrorToastText)
}
