/*
 * Builds a LatLng from a latitude and longitude pair and passes it to the location updater. Unlike
 * the content callback, it sets no go-to flag.
 */
package com.torremex.sunset.ui.screens.discover.ui

import com.google.android.gms.maps.model.LatLng

class DiscoverPermissionLocationCallback(
    private val updateUserLocation: (LatLng) -> Unit,
) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        updateUserLocation(
            LatLng(
                latitude,
                longitude,
            ),
        )
    }
}
