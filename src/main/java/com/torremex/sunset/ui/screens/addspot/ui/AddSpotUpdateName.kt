package com.torremex.sunset.ui.screens.addspot.ui

import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel

/**
 * Adapts the view model to a callback: each name text it receives goes to viewModel.onEvent as an
 * UpdateSpotName event.
 */
internal class AddSpotUpdateName(
    private val viewModel: AddSpotViewModel
): (String) -> Unit by {
    viewModel.onEvent(AddSpotUIEvent.UpdateSpotName(it))
}
