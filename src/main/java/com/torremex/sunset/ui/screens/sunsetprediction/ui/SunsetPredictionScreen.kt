/*
 * Shows the sunset forecast screen: the place name or coordinates, the forecast date with previous
 * and next day buttons, the three phase times, and cards for sunset quality and temperature.
 * Without location permission it shows a prompt whose button requests it. A LaunchedEffect picks
 * the location, preferring a point handed back by the select-location screen over the device
 * location, and sends it to the view model as an event. State flows in from the view model and
 * user actions flow out as SunsetPredictionUIEvent values, while the two info dialogs are local
 * state.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.R
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.LargeDarkButton
import com.torremex.sunset.ui.common.PhasesInfoDialog
import com.torremex.sunset.ui.common.QualityInfoDialog
import com.torremex.sunset.ui.common.SunsetBottomNavigation
import com.torremex.sunset.ui.screens.permissions.locationpermission.LocationPermissionContent
import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIEvent
import com.torremex.sunset.ui.screens.sunsetprediction.viewmodel.SunsetPredictionViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.primaryBoldHeadlineXS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.utils.getCurrentLocation
import com.torremex.sunset.utils.hasLocationPermission

/**
 * navController's back stack must hold the SunsetPredictionScreen route, since the effect below
 * looks that entry up with getBackStackEntry, which throws IllegalArgumentException when it is
 * missing.
 */
@Composable
fun SunsetPredictionScreen(
    navController: NavController,
    viewModel: SunsetPredictionViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Starts from the current permission check and is then updated by the launcher's result.
    var hasPermission by remember { mutableStateOf(hasLocationPermission(context)) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        hasPermission = it
    }
    // The wrapped lambda gets a LatLng and forwards it as an UpdateUserLocation event; below it is
    // called with a latitude and a longitude.
    val updateLocation = SunsetPredictionContentUpdateLocation {
        viewModel.onEvent(SunsetPredictionUIEvent.UpdateUserLocation(it))
    }
    // Day offset from today, 0 being today; rememberSaveable keeps it across configuration
    // changes, and the day buttons receive it along with their event.
    val previsionDay = rememberSaveable { mutableIntStateOf(0) }
    // Keyed on sunsetScore, so a new score creates a fresh holder starting at that value.
    val scorePercentage = remember(state.sunsetScore) { mutableIntStateOf(state.sunsetScore) }
    // null hides a dialog; a phase key or a score in these holders shows the matching one.
    var phasesInfoDialog by remember { mutableStateOf<String?>(null) }
    var qualityInfoDialog by remember { mutableStateOf<Int?>(null) }

    // Runs on first composition and again whenever hasPermission changes, e.g. right after the
    // user grants it.
    LaunchedEffect(hasPermission) {
        // The point chosen on the select-location screen comes back in this entry's saved state.
        val savedState = navController.getBackStackEntry(SunsetRoutes.SunsetPredictionScreen.route).savedStateHandle
        // remove consumes the values, so a chosen point is applied once and not again on a later
        // run.
        val lat = savedState.remove<Double>("lat")
        val long = savedState.remove<Double>("long")
        // Both coordinates must be present, and a returned point is used even without permission;
        // if only one is set, control falls through to the device branch.
        if (lat != null && long != null) {
            updateLocation(lat, long)
        } else if (hasPermission && state.userLocation == LatLng(0.0, 0.0)) {
            // The device location is fetched only with permission and while the location is still
            // the 0,0 default, so a point already chosen is not overwritten.
            getCurrentLocation(context, updateLocation)
        }
    }

    Scaffold(bottomBar = { SunsetBottomNavigation(navController) }) { padding ->
        if (!hasPermission) {
            // The prompt text and button are drawn in a Column over LocationPermissionContent,
            // both filling the padded area.
            BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(padding)) {
                LocationPermissionContent()
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(R.string.enable_location_title), style = primaryBoldHeadlineS, textAlign = TextAlign.Center)
                    CustomSpacer(size = 8.dp)
                    Text(stringResource(R.string.enable_location_description), style = secondaryRegularBodyL, textAlign = TextAlign.Center)
                    CustomSpacer(size = 24.dp)
                    // The button asks for fine location; the launcher's result sets hasPermission,
                    // which brings up the forecast and reruns the effect.
                    LargeDarkButton(
                        onClick = { permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) },
                        textResId = R.string.enable_location
                    )
                }
            }
            // Ends this content lambda so the forecast layout isn't composed without permission.
            return@Scaffold
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                val (location, locationButton, date, previous, next, phases) = createRefs()
                // A blank place name falls back to coordinates with two decimals, e.g. 19.4326,
                // -99.1332 shows as 19.43, -99.13; String.format uses the default locale, so the
                // decimal mark can vary.
                Text(
                    text = state.locationName.ifBlank {
                        "%.2f, %.2f".format(state.userLocation.latitude, state.userLocation.longitude)
                    },
                    style = primaryBoldHeadlineXS,
                    modifier = Modifier.constrainAs(location, ConstrainToParent)
                )
                // NavigateToSelectLocation gets a navigate lambda taking a route string, plus the
                // current state.
                IconButton(
                    onClick = NavigateToSelectLocation({ navController.navigate(it) }, state),
                    modifier = Modifier.constrainAs(locationButton, ConstrainAfterLocation(location)),
                    content = SunsetPredictionScreenComposables.changeLocationIcon
                )
                Text(
                    text = state.date,
                    style = secondaryRegularBodyL,
                    modifier = Modifier.constrainAs(date, ConstrainBelowLocation(location))
                )
                // The previous-day button is disabled while the offset is 0.
                IconButton(
                    onClick = SetPreviousDayPrediction(
                        { viewModel.onEvent(SunsetPredictionUIEvent.SetPreviousDayPrediction) }, previsionDay
                    ),
                    // Forecasts start today.
                    enabled = previsionDay.intValue > 0,
                    modifier = Modifier.constrainAs(previous, ConstrainBeforeDate(date)),
                    content = SunsetPredictionScreenComposables.previousDayIcon
                )
                // This screen sets no upper bound on the offset, so the next-day button is always
                // enabled.
                IconButton(
                    onClick = SetNextDayPrediction(
                        { viewModel.onEvent(SunsetPredictionUIEvent.SetNextDayPrediction) }, previsionDay
                    ),
                    modifier = Modifier.constrainAs(next, ConstrainAfterDate(date)),
                    content = SunsetPredictionScreenComposables.nextDayIcon
                )
                // A nested ConstraintLayout gives SunsetPhasesContent its own scope, so its reset
                // and nine refs never touch the six refs of this outer layout.
                ConstraintLayout(modifier = Modifier.fillMaxWidth().constrainAs(phases, ConstrainBelowDate(date))) {
                    SunsetPhasesContent(this, { phasesInfoDialog = it }, state).Content()
                }
            }
            // An error replaces both cards with a single message; the location header and phase
            // times above stay.
            if (state.isError) {
                Text(
                    text = stringResource(R.string.generic_error),
                    style = secondaryRegularBodyL,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(24.dp)
                )
            } else {
                Card(
                    modifier = Modifier.fillMaxWidth().height(180.dp).padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // The lambda stores the tapped score, which opens QualityInfoDialog below.
                    SunsetPredictionCardContent({ qualityInfoDialog = it }, state, scorePercentage)
                }
                Card(
                    modifier = Modifier.fillMaxWidth().height(180.dp).padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    SunsetTemperatureCardContent(state)
                }
            }
        }
    }

    // Dialogs are composed after the Scaffold, outside its content, and closing one sets its
    // holder back to null.
    phasesInfoDialog?.let { PhasesInfoDialog(phase = it, onDismiss = { phasesInfoDialog = null }) }
    qualityInfoDialog?.let { QualityInfoDialog(score = it, onDismiss = { qualityInfoDialog = null }) }
}
