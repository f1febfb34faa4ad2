/*
 * Adapts the view model to a callback: invoking it with a SpotAttribute sends viewModel.onEvent an
 * AttributeClicked event carrying that attribute.
 */
package com.torremex.sunset.ui.screens.addspot.ui

import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel

internal class AddSpotAttributeClicked(
    private val viewModel: AddSpotViewModel
): (SpotAttribute) -> Unit by {
    viewModel.onEvent(AddSpotUIEvent.AttributeClicked(it))
}
