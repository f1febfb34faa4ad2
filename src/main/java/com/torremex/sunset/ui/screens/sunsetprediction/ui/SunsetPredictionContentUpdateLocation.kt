/*
 * Adapter that lets callers pass raw latitude and longitude doubles, which it wraps into a LatLng
 * for the location update callback.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import com.google.android.gms.maps.model.LatLng

internal class SunsetPredictionContentUpdateLocation(val updateUserLocation: (LatLng) -> Unit):
    (Double, Double) -> Unit {
    /**
     * Argument order matters: the first Double is the latitude and the second is the longitude.
     */
    override fun invoke(latitude: Double, longitude: Double) =
        updateUserLocation(LatLng(latitude, longitude))
}
