// Stand-in for android-maps-utils' Cluster (the maps renderer can't run here; see README, stubs/).
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

class Cluster<T : ClusterItem>(val items: Collection<T>) {
    val position: LatLng
        get() = LatLng(items.map { it.position.latitude }.average(), items.map { it.position.longitude }.average())

    val size: Int
        get() = items.size
}
