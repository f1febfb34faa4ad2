package com.torremex.sunset.ui.screens.addspot.ui

import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel

/**
 * Adapts the view model to a callback: each description text it receives goes to viewModel.onEvent
 * as an UpdateSpotDescription event.
 */
internal class AddSpotUpdateDescription(
    private val viewModel: AddSpotViewModel
): (String) -> Unit by {
    viewModel.onEvent(AddSpotUIEvent.UpdateSpotDescription(it))
}
