// Stand-in for Google Maps' Marker and MarkerOptions: a marker is a labelled point the stand-in map
// draws as a clickable chip (the maps renderer can't run here; see README, stubs/).
package com.google.android.gms.maps.model

class Marker internal constructor(val position: LatLng, val title: String?)

class MarkerOptions {
    /**
     * Defaults to 0,0, whereas the real map rejects options that have no position.
     */
    var position: LatLng = LatLng(0.0, 0.0)
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(text: String?) = apply { title = text }
}
