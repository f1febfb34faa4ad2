// Stand-in for Google Maps' CameraPosition (the maps renderer can't run here; see README, stubs/).
package com.google.android.gms.maps.model

/**
 * Has no tilt or bearing, unlike the real class.
 */
data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom)
    }
}
