/*
 * Wraps a LatLng in an UpdateUserLocation event for the view model, so the view model's event
 * handling can be passed as a (LatLng) -> Unit callback.
 */
package com.torremex.sunset.ui.screens.discover.ui

import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.ui.screens.discover.state.DiscoverUIEvent
import com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel

class UpdateUserLocationEventHandler(
    private val viewModel: DiscoverViewModel,
) : (LatLng) -> Unit {

    override fun invoke(latLng: LatLng) {
        viewModel.onEvent(DiscoverUIEvent.UpdateUserLocation(latLng))
    }
}
