// Stand-in for maps-compose's GoogleMap composable, MapEffect, MapProperties and MapUiSettings: a
// plain map area with one clickable chip per marker of its map object, titled like the marker; a
// click goes to the map's marker-click listener, a tap elsewhere to onMapClick with the point under
// it (the maps renderer can't run here; see README, stubs/).
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan
import kotlinx.coroutines.CoroutineScope

data class MapProperties(
    val isMyLocationEnabled: Boolean = false,
    val mapStyleOptions: MapStyleOptions? = null
)

data class MapUiSettings(
    val myLocationButtonEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true
)

// The map object of the enclosing GoogleMap composable, for MapEffect.
private val LocalMap = staticCompositionLocalOf<GoogleMap?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: (LatLng) -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    // Attaching never fails or undoes itself here. The library throws if the state already has a
    // map, and clears the map when it leaves composition.
    val map = remember(cameraPositionState) { GoogleMap(cameraPositionState).also { cameraPositionState.map = it } }
    Box(modifier.background(Color(0xFFAAD3DF)).pointerInput(onMapClick) {
        detectTapGestures { tap ->
            onMapClick(pointAt(cameraPositionState.position, (tap.x - size.width / 2) / density, (tap.y - size.height / 2) / density))
        }
    }) {
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            map.markers.forEach { marker ->
                BasicText(
                    text = marker.title.orEmpty(),
                    modifier = Modifier
                        .padding(4.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .clickable { map.clickMarker(marker) }
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                )
            }
        }
        CompositionLocalProvider(LocalMap provides map) { content() }
    }
}

// The point dx, dy dp away from the camera target, in the Web Mercator projection (256 dp world at zoom 0).
private fun pointAt(camera: CameraPosition, dx: Float, dy: Float): LatLng {
    // Bearing and tilt are ignored here, though the library's projection applies them.
    val world = 256.0 * 2.0.pow(camera.zoom.toDouble())
    val x = (camera.target.longitude + 180) / 360 * world + dx
    val y = (1 - ln(tan(PI / 4 + Math.toRadians(camera.target.latitude) / 2)) / PI) / 2 * world + dy
    return LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * y / world)))), x / world * 360 - 180)
}

// Runs block with the enclosing map object on entering and again whenever a key changes.
@Composable
fun MapEffect(vararg keys: Any?, block: suspend CoroutineScope.(GoogleMap) -> Unit) {
    val map = LocalMap.current ?: return
    LaunchedEffect(keys = arrayOf(map, *keys)) { block(map) }
}
