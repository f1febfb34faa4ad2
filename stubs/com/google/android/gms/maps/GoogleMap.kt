// Stand-in for Google Maps' map object: it keeps the markers and listeners the app sets, and its
// camera in the CameraPositionState of its GoogleMap composable, which draws them (the maps
// renderer can't run here; see README, stubs/ and com.google.maps.android.compose.GoogleMap).
package com.google.android.gms.maps

import androidx.compose.runtime.mutableStateListOf
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.compose.CameraPositionState

class GoogleMap internal constructor(internal val cameraPositionState: CameraPositionState) {
    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    // Observed by the composable, so added and removed markers show at once.
    internal val markers = mutableStateListOf<Marker>()
    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(options.position, options.title).also { markers.add(it) }

    internal fun removeMarker(marker: Marker) {
        markers.remove(marker)
    }

    fun clear() = markers.clear()

    // No animation here: the camera is at its target at once and then idle.
    fun moveCamera(update: CameraUpdate) {
        cameraPositionState.position = update.position
        onCameraIdleListener?.onCameraIdle()
    }

    /**
     * The listener's result is ignored, so returning false neither centres the camera nor opens an
     * info window as the real map does.
     */
    internal fun clickMarker(marker: Marker) {
        onMarkerClickListener?.onMarkerClick(marker)
    }
}
