package com.torremex.sunset.ui.screens.sunsetprediction.ui

import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIState

/**
 * Gives the same route as NavigateToSelectLocation, with latitude and longitude joined exactly as
 * they are there.
 */
private class NavigateToSelectLocationOther(
    val navigateTo: (String) -> Unit,
    val state: SunsetPredictionUIState) :
    () -> Unit {
    override fun invoke() {
        navigateTo("select_location_screen/lat=" + state.userLocation.latitude
            + "long=" + state.userLocation.longitude)
    }
}
