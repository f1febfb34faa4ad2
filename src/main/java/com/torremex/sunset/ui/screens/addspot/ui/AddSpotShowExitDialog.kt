package com.torremex.sunset.ui.screens.addspot.ui

import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel

/**
 * Invoking it with a Boolean sends ShowExitDialog carrying that flag to viewModel.onEvent, so one
 * callback serves both true and false.
 */
internal class AddSpotShowExitDialog(
    private val viewModel: AddSpotViewModel
): (Boolean) -> Unit by {
    viewModel.onEvent(AddSpotUIEvent.ShowExitDialog(it))
}
