package com.torremex.sunset.ui.screens.discover.state

import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.data.model.SpotClusterItem
import com.torremex.sunset.utils.googlemaps.MapState

/**
 * userLocation (0, 0) means not known yet; clusterInfo is the spot whose card shows while selected.
 */
data class DiscoverUIState(
    val mapState: MapState = MapState(),
    val userLocation: LatLng = LatLng(0.0, 0.0),
    val goToUserLocation: Boolean = false,
    val clusterInfo: SpotClusterItem = SpotClusterItem()
)
