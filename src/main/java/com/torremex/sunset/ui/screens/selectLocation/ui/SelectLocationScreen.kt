/*
 * Lets the user pick a point on a map and hands it back to the screen that opened it. The camera
 * opens on the passed coordinates at zoom 10, and the same point is sent as the initial selection.
 * Pressing continue without tapping therefore returns it unchanged, and each map tap replaces it.
 * A MapEffect redraws the marker whenever the selection changes.
 */
package com.torremex.sunset.ui.screens.selectLocation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.rememberCameraPositionState
import com.torremex.sunset.R
import com.torremex.sunset.ui.common.CardTitle
import com.torremex.sunset.ui.common.ContinueFAB
import com.torremex.sunset.ui.common.RoundedLightBackButton
import com.torremex.sunset.ui.screens.selectLocation.state.SelectLocationUIEvent
import com.torremex.sunset.ui.screens.selectLocation.viewmodel.SelectLocationViewModel
import java.util.Locale

/**
 * A map centred on lat, long; a tap picks a point (marked with its coordinates) and the check
 * button hands it back to the previous screen as "lat" and "long".
 */
@Composable
fun SelectLocationScreen(
    navController: NavController,
    lat: Double,
    long: Double,
    viewModel: SelectLocationViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LatLng(lat, long), 10f)
    }

    // Keyed on lat and long, so recomposition does not reset a tapped point back to the start.
    LaunchedEffect(lat, long) {
        viewModel.onEvent(SelectLocationUIEvent.SelectLocation(LatLng(lat, long)))
    }

    Scaffold(floatingActionButton = {
        ContinueFAB {
            // Written before popBackStack so the previous entry holds the values when it resumes.
            // With no previous entry nothing is written, but the screen still closes.
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("lat", state.selectedLocation.latitude)
                set("long", state.selectedLocation.longitude)
            }
            navController.popBackStack()
        }
    }) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                onMapClick = { viewModel.onEvent(SelectLocationUIEvent.SelectLocation(it)) }
            ) {
                // Runs again whenever the selection changes. clear removes every marker first, so
                // only the current point is marked.
                MapEffect(state.selectedLocation) { map ->
                    map.clear()
                    // The title uses Locale.US to keep a dot as the separator: 40.41683, -3.70379
                    // show as "40.4168, -3.7038".
                    map.addMarker(
                        MarkerOptions().position(state.selectedLocation).title(
                            "%.4f, %.4f".format(Locale.US, state.selectedLocation.latitude, state.selectedLocation.longitude)
                        )
                    )
                }
            }
            // Placed after the map in the Box, so it draws on top of it.
            RoundedLightBackButton(onBackClick = { navController.popBackStack() }, modifier = Modifier.padding(16.dp))
            // The title card sits centred over the top of the map.
            Box(modifier = Modifier.align(Alignment.TopCenter).padding(top = 24.dp)) {
                CardTitle(R.string.select_location)
            }
        }
    }
}
