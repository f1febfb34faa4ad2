// Stand-in for maps-compose's GoogleMap composable, MapEffect, MapProperties and MapUiSettings: a
// plain map area with one clickable chip per marker of its map object, titled like the marker; a
// click goes to the map's marker-click listener (the maps renderer can't run here; see README, stubs/).
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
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
    content: @Composable () -> Unit = {}
) {
    val map = remember(cameraPositionState) { GoogleMap(cameraPositionState).also { cameraPositionState.map = it } }
    Box(modifier.background(Color(0xFFAAD3DF))) {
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

// Runs block with the enclosing map object on entering and again whenever a key changes.
@Composable
fun MapEffect(vararg keys: Any?, block: suspend CoroutineScope.(GoogleMap) -> Unit) {
    val map = LocalMap.current ?: return
    LaunchedEffect(keys = arrayOf(map, *keys)) { block(map) }
}
