// Stand-in for maps-compose's CameraPositionState and rememberCameraPositionState (the maps
// renderer can't run here; see README, stubs/).
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)) {
    var position by mutableStateOf(position)

    // The map object of the GoogleMap composable showing this state, once it is composed.
    internal var map: GoogleMap? = null

    fun move(update: CameraUpdate) {
        // With no map, the library queues the update, but here the position changes at once.
        map?.moveCamera(update) ?: run { position = update.position }
    }

    // No animation here: the camera is at its target at once.
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) = move(update)
}

/**
 * The library uses rememberSaveable here.
 */
@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }
