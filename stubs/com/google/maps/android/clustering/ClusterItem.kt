// Stand-in for android-maps-utils' ClusterItem (the maps renderer can't run here; see README, stubs/).
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface ClusterItem {
    fun getPosition(): LatLng
    fun getTitle(): String?
    fun getSnippet(): String?
    fun getZIndex(): Float?
}
