/*
 * Wraps a boolean in a GoToUserLocation event for the view model, so it can be passed wherever a
 * (Boolean) -> Unit callback is expected.
 */
package com.torremex.sunset.ui.screens.discover.ui

import com.torremex.sunset.ui.screens.discover.state.DiscoverUIEvent
import com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel

class GoToUserLocationEventHandler(
    private val viewModel: DiscoverViewModel,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        viewModel.onEvent(DiscoverUIEvent.GoToUserLocation(value))
    }
}
