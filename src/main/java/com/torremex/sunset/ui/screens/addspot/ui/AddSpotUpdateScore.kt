package com.torremex.sunset.ui.screens.addspot.ui

import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel

/**
 * Adapts the view model to a callback: each Float score it receives goes to viewModel.onEvent as
 * an UpdateSpotScore event.
 */
internal class AddSpotUpdateScore(
    private val viewModel: AddSpotViewModel
): (Float) -> Unit by {
    viewModel.onEvent(AddSpotUIEvent.UpdateSpotScore(it))
}
