/*
 * Turns a SpotDetailViewModel into a callback that wraps each received LatLng in an
 * UpdateUserLocation event.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIEvent
import com.torremex.sunset.ui.screens.spotdetail.viewmodel.SpotDetailViewModel

/**
 * Its type matches the updateUserLocation parameter of requestPermissionLocationCallback, which
 * builds the LatLng from raw latitude and longitude.
 */
internal fun spotDetailLocationUpdate(viewModel: SpotDetailViewModel): (LatLng) -> Unit =
    { viewModel.onEvent(SpotDetailUIEvent.UpdateUserLocation(it)) }
