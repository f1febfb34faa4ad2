// Stand-in for Google Maps' LatLng (the maps renderer can't run here; see README, stubs/).
package com.google.android.gms.maps.model

/**
 * Latitude is not clamped and longitude is not wrapped, unlike the real LatLng.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
