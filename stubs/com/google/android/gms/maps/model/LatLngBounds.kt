// Stand-in for Google Maps' LatLngBounds (the maps renderer can't run here; see README, stubs/).
package com.google.android.gms.maps.model

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points.add(point) }

        // Like the real builder: at least one point is needed.
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            // Uses plain min and max, so these bounds never cross the 180th meridian as the real
            // builder's can.
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
