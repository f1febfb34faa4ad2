/*
 * Carries a picked map point; it is used both for the start point and for taps.
 */
package com.torremex.sunset.ui.screens.selectLocation.state

import com.google.android.gms.maps.model.LatLng

sealed class SelectLocationUIEvent {
    data class SelectLocation(val location: LatLng) : SelectLocationUIEvent()
}
