/*
 * Adapts a Spot to the maps clustering library, which takes each marker's position, title and
 * snippet from the spot.
 */
package com.torremex.sunset.data.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A spot on the Discover map; isSelected marks the one whose card is shown.
 */
data class SpotClusterItem(
    val spot: Spot = Spot(),
    val isSelected: Boolean = false
) : ClusterItem {
    /**
     * A default Spot sits at (0.0, 0.0).
     */
    override fun getPosition(): LatLng = spot.locationInLatLng
    override fun getTitle(): String = spot.name
    override fun getSnippet(): String = spot.location
    override fun getZIndex(): Float = 0f
}
