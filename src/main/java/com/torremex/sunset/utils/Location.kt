/*
 * Location helpers: a permission check, a read of the device's newest cached fix, and a hand-off
 * of coordinates to the Google Maps app for directions.
 */
package com.torremex.sunset.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng

/**
 * Either the fine or the coarse permission is enough for true.
 */
fun hasLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

/**
 * Reports the newest last-known fix of the GPS and network providers; with none, callback is not
 * called. Callers check the permission first.
 */
@SuppressLint("MissingPermission")
fun getCurrentLocation(context: Context, callback: (Double, Double) -> Unit) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Uses cached fixes only; no new fix is requested, so the reported place can be old. Providers
    // without a fix drop out, and maxByOrNull picks the later timestamp.
    listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .mapNotNull { locationManager.getLastKnownLocation(it) }
        .maxByOrNull { it.time }
        ?.let { callback(it.latitude, it.longitude) }
}

/**
 * Turn-by-turn directions in the Google Maps app, e.g. "google.navigation:q=41.38,2.17".
 */
fun openDirectionsOnGoogleMaps(context: Context, latLng: LatLng) {
    val mapIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("google.navigation:q=${latLng.latitude},${latLng.longitude}")
    )
    // Pinned to the Maps app; if it is not installed, startActivity throws
    // ActivityNotFoundException.
    mapIntent.setPackage("com.google.android.apps.maps")
    context.startActivity(mapIntent)
}
