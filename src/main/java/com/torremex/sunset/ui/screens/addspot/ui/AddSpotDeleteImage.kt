/*
 * Adapts the view model to a no-argument callback that sends DeleteSelectedImage; no image is
 * passed, so the view model picks it.
 */
package com.torremex.sunset.ui.screens.addspot.ui

import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel

internal class AddSpotDeleteImage(
    private val viewModel: AddSpotViewModel
): () -> Unit by {
    viewModel.onEvent(AddSpotUIEvent.DeleteSelectedImage)
}
