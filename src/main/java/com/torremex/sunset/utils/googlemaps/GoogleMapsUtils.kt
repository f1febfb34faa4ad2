/*
 * Map helpers for the Compose map: one builds its properties from the app's raw style resource and
 * the known location, and one moves the camera with an animation.
 */
package com.torremex.sunset.utils.googlemaps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's map style (read once), with the my-location layer on once a location is known.
 */
@Composable
fun setMapProperties(mapState: MapState): MapProperties {
    val context = LocalContext.current
    val style = remember { MapStyleOptions.loadRawResourceStyle(context, MapStyles.DEFAULT.mapStyleRes) }
    return MapProperties(isMyLocationEnabled = mapState.lastKnownLocation != null, mapStyleOptions = style)
}

// The camera moves through its state, which drives the given map.
fun updateCameraLocation(
    map: GoogleMap,
    coroutineScope: CoroutineScope,
    cameraPositionState: CameraPositionState,
    newLatLng: LatLng,
    zoom: Float
) {
    // animate suspends until the camera reaches newLatLng at the given zoom, so it runs in the
    // caller's scope and this function returns at once.
    coroutineScope.launch {
        cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(newLatLng, zoom))
    }
}
