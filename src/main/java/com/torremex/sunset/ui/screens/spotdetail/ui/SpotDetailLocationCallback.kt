package com.torremex.sunset.ui.screens.spotdetail.ui

import com.google.android.gms.maps.model.LatLng

/**
 * Wraps the received coordinates into a [LatLng] and forwards them.
 */
internal fun requestPermissionLocationCallback(
    updateUserLocation: (LatLng) -> Unit
): (Double, Double) -> Unit = { latitude, longitude ->
    updateUserLocation(LatLng(latitude, longitude))
}
