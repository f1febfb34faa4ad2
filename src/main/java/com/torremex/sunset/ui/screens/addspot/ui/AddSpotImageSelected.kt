/*
 * Adapts the view model to a callback: invoking it with an image Uri sends that Uri to
 * viewModel.onEvent inside an ImageSelected event.
 */
package com.torremex.sunset.ui.screens.addspot.ui

import android.net.Uri
import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel

internal class AddSpotImageSelected(
    private val viewModel: AddSpotViewModel
): (Uri) -> Unit by {
    viewModel.onEvent(AddSpotUIEvent.ImageSelected(it))
}
