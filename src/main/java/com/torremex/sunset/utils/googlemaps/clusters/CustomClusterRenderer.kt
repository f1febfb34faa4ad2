/*
 * Customises marker rendering for spot clusters by giving each single spot's marker a title from
 * its spot's name; everything else is drawn as the default renderer draws it.
 */
package com.torremex.sunset.utils.googlemaps.clusters

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.torremex.sunset.data.model.SpotClusterItem

/**
 * Draws each spot as its own marker, titled with the spot's name.
 */
class CustomClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<SpotClusterItem>
) : DefaultClusterRenderer<SpotClusterItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: SpotClusterItem, markerOptions: MarkerOptions) {
        // Runs before each item marker is added, so the title is set on its options.
        markerOptions.title(item.spot.name)
    }
}
