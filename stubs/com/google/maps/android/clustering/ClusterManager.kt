// Stand-in for android-maps-utils' ClusterManager: holds the items, has its renderer put one marker
// per item on the map, and hands a marker click to the listeners set here (the maps renderer can't
// run here; see README, stubs/).
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.view.DefaultClusterRenderer

open class ClusterManager<T : ClusterItem>(context: Context, map: GoogleMap) :
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    private val items = mutableListOf<T>()
    private var onClusterClickListener: OnClusterClickListener<T>? = null
    private var onClusterItemClickListener: OnClusterItemClickListener<T>? = null

    var renderer: DefaultClusterRenderer<T> = DefaultClusterRenderer(context, map, this)

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        onClusterClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        onClusterItemClickListener = listener
    }

    fun clearItems() = items.clear()

    fun addItems(newItems: Collection<T>) = items.addAll(newItems)

    // The stand-in doesn't group: every item is shown as its own marker.
    fun cluster() = renderer.render(items.toList())

    /**
     * Redraws on every idle, while the library reclusters only when the zoom changes or its
     * algorithm asks for it.
     */
    override fun onCameraIdle() = cluster()

    // An item listener hears its item; without one, the cluster listener hears a one-item cluster.
    override fun onMarkerClick(marker: Marker): Boolean {
        val item = renderer.itemOf(marker) ?: return false
        onClusterItemClickListener?.let { return it.onClusterItemClick(item) }
        // The library gives a click on a lone item's marker only to the item listener.
        return onClusterClickListener?.onClusterClick(Cluster(listOf(item))) ?: false
    }
}
