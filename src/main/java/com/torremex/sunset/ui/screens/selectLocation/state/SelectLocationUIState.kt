/*
 * Holds the chosen point, which is 0,0 until the screen sends the start point.
 */
package com.torremex.sunset.ui.screens.selectLocation.state

import com.google.android.gms.maps.model.LatLng

data class SelectLocationUIState(
    val selectedLocation: LatLng = LatLng(0.0, 0.0)
)
