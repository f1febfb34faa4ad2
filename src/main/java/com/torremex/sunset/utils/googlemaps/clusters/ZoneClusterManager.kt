/*
 * Cluster manager for spot items that forwards taps on single item markers to a plain Kotlin
 * callback.
 */
package com.torremex.sunset.utils.googlemaps.clusters

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.torremex.sunset.data.model.SpotClusterItem

/**
 * Cluster manager of the Discover spots; a tap on one spot's marker reports that spot.
 */
class ZoneClusterManager(context: Context, map: GoogleMap) : ClusterManager<SpotClusterItem>(context, map) {

    fun setOnClusterClickedListener(listener: (SpotClusterItem) -> Unit) {
        setOnClusterItemClickListener {
            listener(it)
            // Returning true consumes the tap, so the default marker click handling does not
            // follow.
            true
        }
    }
}
