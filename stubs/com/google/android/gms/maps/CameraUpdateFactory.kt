// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory (the maps renderer can't run here;
// see README, stubs/).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    /**
     * Works before any map exists, unlike the real factory, which throws until maps are
     * initialized.
     */
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))
}
