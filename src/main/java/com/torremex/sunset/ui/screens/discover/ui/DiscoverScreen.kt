/*
 * Shows saved spots as clustered markers on a Google map, with a bottom sheet for filtering them.
 * DiscoverScreen collects the view model's state and asks it to load spots. It places the map body
 * inside a Scaffold, and the Scaffold inside a modal sheet whose apply action goes back to the
 * view model. DiscoverContent draws the map and two overlay buttons, and sends location results
 * and filter clicks out through callbacks. SetupClusterManagerAndRenderers rebuilds the markers
 * whenever the map state, the user location or the go-to-location flag changes. It moves the
 * camera when asked and then clears that flag.
 */
package com.torremex.sunset.ui.screens.discover.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.torremex.sunset.data.model.SpotClusterItem
import com.torremex.sunset.ui.screens.discover.state.DiscoverUIEvent
import com.torremex.sunset.ui.screens.discover.state.DiscoverUIState
import com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel
import com.torremex.sunset.utils.getCurrentLocation
import com.torremex.sunset.utils.hasLocationPermission
import com.torremex.sunset.utils.googlemaps.MapState
import com.torremex.sunset.utils.googlemaps.clusters.CustomClusterRenderer
import com.torremex.sunset.utils.googlemaps.clusters.ZoneClusterManager
import com.torremex.sunset.utils.googlemaps.setMapProperties
import com.torremex.sunset.utils.googlemaps.updateCameraLocation

/**
 * The view model defaults to the Hilt-provided instance, so a caller can pass its own.
 */
@Composable
fun DiscoverScreen(
    navController: NavController,
    viewModel: DiscoverViewModel = hiltViewModel()
) {
    // The scope is tied to this composition and is handed, with the sheet state, to the hide
    // action and the body content.
    val coroutineScope = rememberCoroutineScope()
    // region spot filters modal bottom sheet state
    val spotFiltersModalState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // endregion
    val stateHolder = viewModel.state.collectAsStateWithLifecycle()
    // Read each time Discover is shown, so spots edited or deleted elsewhere show as they are now.
    LaunchedEffect(Unit) { viewModel.onEvent(DiscoverUIEvent.LoadSpots) }

    // Only the top corners are rounded, so the sheet sits flush against the bottom edge.
    val shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    // The sheet starts hidden and skips the half-expanded state, so it is either closed or fully
    // open.
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetFilterSpotsScreen(
                onClose = HideSpotFiltersAction(coroutineScope, spotFiltersModalState),
                onApply = DiscoverFiltersApplier(viewModel)
            )
        },
        sheetState = spotFiltersModalState,
        sheetShape = shape,
        sheetElevation = 10.dp
    ) {
        // The bar and button objects are built and then invoked at once with (); the button gets
        // the state holder so it reads the current state.
        Scaffold(
            bottomBar = { DiscoverBottomBarContent(navController)() },
            floatingActionButton = { DiscoverAddSpotFabContent(stateHolder, navController)() }
        ) {
            // The Scaffold's inner padding reaches the body as it, through Content.
            DiscoverBodyContent(
                stateHolder,
                viewModel,
                coroutineScope,
                spotFiltersModalState,
                navController
            ).Content(it)
        }
    }
}

/**
 * Holds no state of its own: it reads everything from state and reports user actions through the
 * callbacks.
 */
@Composable
fun DiscoverContent(
    state: DiscoverUIState,
    selectedCluster: (SpotClusterItem) -> Unit,
    updateUserLocation: (LatLng) -> Unit,
    setGoToUserLocation: (Boolean) -> Unit,
    onFilterClick: () -> Unit,
) {
    // The camera state is remembered across recompositions and shared with the cluster setup, so
    // camera moves go through it.
    val cameraPositionState = rememberCameraPositionState()
    val context = LocalContext.current

    // On grant, the current location goes only to updateUserLocation. On denial nothing happens.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted: Boolean ->
            if (isGranted) {
                getCurrentLocation(
                    context = context,
                    callback = DiscoverPermissionLocationCallback(updateUserLocation)
                )
            }
        }
    )

    // Keyed on goToUserLocation, this runs on first composition and again on every change of the
    // flag. That includes the change back to false, so one true-then-reset cycle launches the
    // request twice.
    LaunchedEffect(state.goToUserLocation) {
        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = setMapProperties(mapState = state.mapState),
        uiSettings = MapUiSettings(
            myLocationButtonEnabled = false,
            zoomControlsEnabled = false
        )
    ) {
        // Clusters
        SetupClusterManagerAndRenderers(
            mapState = state.mapState,
            selectedCluster = selectedCluster,
            cameraPositionState = cameraPositionState,
            userLocation = state.userLocation,
            goToUserLocation = state.goToUserLocation,
            setGoToUserLocation = setGoToUserLocation
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // With permission, the callback gets setGoToUserLocation as well as updateUserLocation, so
        // the camera can follow. Without it, the launcher's result path only updates the location.
        IconButton(
            onClick = {
                if (hasLocationPermission(context = context))
                    getCurrentLocation(
                        context = context,
                        callback = DiscoverContentLocationCallback(updateUserLocation, setGoToUserLocation)
                    )
                else
                    requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.White
            )
        ) {
            DiscoverScreenIcons.myLocationIcon()
        }
        IconButton(
            onClick = { onFilterClick() },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.White
            )
        ) {
            DiscoverScreenIcons.filtersIcon()
        }
    }
}

@Composable
private fun SetupClusterManagerAndRenderers(
    mapState: MapState,
    selectedCluster: (SpotClusterItem) -> Unit,
    cameraPositionState: CameraPositionState,
    userLocation: LatLng,
    goToUserLocation: Boolean,
    setGoToUserLocation: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The block reruns whenever any of the three keys changes, and each run builds a fresh manager
    // and renderer.
    MapEffect(
        mapState, userLocation, goToUserLocation
    ) { map ->
        if (
            mapState.clusterItems.isNotEmpty()
        ) {
            val zoneClusterManager = ZoneClusterManager(context, map)
            val renderer = CustomClusterRenderer(context, map, zoneClusterManager)
            zoneClusterManager.setOnClusterClickedListener(SpotMarkerClickListener(selectedCluster))
            zoneClusterManager.renderer = renderer
            // The manager handles camera-idle events, so clusters regroup after zooming, and it
            // also handles marker clicks.
            map.setOnCameraIdleListener(zoneClusterManager)
            map.setOnMarkerClickListener(zoneClusterManager)
            // A clicked cluster reports only its first item. Returning true consumes the click, so
            // the library's default handling does not run.
            zoneClusterManager.setOnClusterClickListener {
                it.items.firstOrNull()?.let { item -> selectedCluster(item) }
                true
            }
            // The earlier run's manager still owns markers on the map, so they are wiped before
            // the new manager draws.
            map.clear()
            zoneClusterManager.clearItems()
            zoneClusterManager.cluster()
            // Items are added after clearing, so a repeated run does not duplicate markers.
            zoneClusterManager.addItems(mapState.clusterItems)
            zoneClusterManager.cluster()
        } else {
            // No spots left (e.g. filtered out): the previous run's markers go.
            map.clear()
        }
        // A coordinate of exactly 0.0 on either axis counts as no location yet. For example, (0.0,
        // 12.5) is never flown to.
        if (userLocation.longitude != 0.0 && userLocation.latitude != 0.0 && goToUserLocation)
            // Zoom 13 is fixed, whatever the current zoom is.
            updateCameraLocation(
                map = map,
                coroutineScope = coroutineScope,
                cameraPositionState = cameraPositionState,
                newLatLng = userLocation,
                zoom = 13f
            )
        // The flag is reset on every run, so later reruns, for instance after a filter change, do
        // not re-centre the camera.
        setGoToUserLocation(false)
    }
}
