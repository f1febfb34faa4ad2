/*
 * Builds a LatLng from a latitude and longitude pair, sends it to the user-location updater, and
 * then sets the go-to-user-location flag to true.
 */
package com.torremex.sunset.ui.screens.discover.ui

import com.google.android.gms.maps.model.LatLng

class DiscoverContentLocationCallback(
    private val updateUserLocation: (LatLng) -> Unit,
    private val setGoToUserLocation: (Boolean) -> Unit,
) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        updateUserLocation(
            LatLng(
                latitude,
                longitude,
            ),
        )
        // This runs after the update, so the flag is raised only once the new position has been
        // passed on.
        setGoToUserLocation(true)
    }
}
