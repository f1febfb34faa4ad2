// Stand-in for android-maps-utils' DefaultClusterRenderer: puts one marker per item on the map,
// titled with the item's title, and lets a subclass change its options (the maps renderer can't
// run here; see README, stubs/).
package com.google.maps.android.clustering.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

open class DefaultClusterRenderer<T : ClusterItem>(
    context: Context,
    private val map: GoogleMap,
    clusterManager: ClusterManager<T>
) {
    private val rendered = mutableMapOf<Marker, T>()

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {}

    // Replaces this renderer's markers with one per item.
    internal fun render(items: List<T>) {
        rendered.keys.forEach { map.removeMarker(it) }
        rendered.clear()
        // Only the title is set, before the hook runs. The library sets both title and snippet
        // inside the hook.
        items.forEach { item ->
            val options = MarkerOptions().position(item.position).title(item.title)
            onBeforeClusterItemRendered(item, options)
            val marker = map.addMarker(options)
            rendered[marker] = item
        }
    }

    internal fun itemOf(marker: Marker): T? = rendered[marker]
}
