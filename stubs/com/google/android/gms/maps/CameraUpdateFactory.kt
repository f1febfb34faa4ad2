// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory (the maps renderer can't run here;
// see README, stubs/).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.log2
import kotlin.math.max

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))

    // Zoom at which the bounds' larger span fills about the whole world width divided by 2^zoom.
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate {
        val span = max(bounds.northeast.longitude - bounds.southwest.longitude, bounds.northeast.latitude - bounds.southwest.latitude)
        val zoom = if (span <= 0.0) 15f else log2(360.0 / span).toFloat().coerceIn(2f, 21f)
        return CameraUpdate(CameraPosition(bounds.center, zoom))
    }
}
