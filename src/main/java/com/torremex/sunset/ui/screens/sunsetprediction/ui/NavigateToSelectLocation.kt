/*
 * Click handler that builds the location picker route from the current user coordinates and passes
 * it to the navigation callback.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIState

internal class NavigateToSelectLocation(
    val navigateTo: (String) -> Unit,
    val state: SunsetPredictionUIState) :
    () -> Unit {
    override fun invoke() {
        // Coordinates are read when the handler runs, so latitude 1.5 and longitude 2.0 give
        // select_location_screen/lat=1.5long=2.0.
        navigateTo("select_location_screen/lat=" + state.userLocation.latitude
            + "long=" + state.userLocation.longitude)
    }
}
