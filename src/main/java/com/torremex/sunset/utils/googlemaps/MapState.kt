/*
 * Keeps the last known location and the spot cluster items, and derives bounds that enclose every
 * item position.
 */
package com.torremex.sunset.utils.googlemaps

import android.location.Location
import com.google.android.gms.maps.model.LatLngBounds
import com.torremex.sunset.data.model.SpotClusterItem

data class MapState(
    val lastKnownLocation: Location? = null,
    val clusterItems: List<SpotClusterItem> = emptyList()
) {
    /**
     * Rebuilt on each read from the current items; with an empty list the builder has no points
     * and build() throws.
     */
    val bounds: LatLngBounds
        get() {
            return LatLngBounds
                .builder().apply {
                    clusterItems.forEach {
                        include(it.position)
                    }
                }
                .build()
        }
}
