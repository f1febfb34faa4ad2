/*
 * Events DiscoverViewModel.onEvent handles: replace the selected cluster, set the
 * go-to-user-location flag, store the user's position, and start loading spots.
 */
package com.torremex.sunset.ui.screens.discover.state

import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.data.model.SpotClusterItem

sealed class DiscoverUIEvent {
    data class ClusterVisibility(val clusterItem: SpotClusterItem) : DiscoverUIEvent()
    data class GoToUserLocation(val goToUserLocation: Boolean) : DiscoverUIEvent()
    data class UpdateUserLocation(val location: LatLng) : DiscoverUIEvent()
    data object LoadSpots : DiscoverUIEvent()
}
