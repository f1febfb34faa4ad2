/*
 * Messages the prediction screen sends its view model: a new location, or a step to the next or
 * previous forecast day.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.state

import com.google.android.gms.maps.model.LatLng

/**
 * One case for each user action of the prediction screen.
 */
sealed class SunsetPredictionUIEvent {
    data class UpdateUserLocation(val location: LatLng) : SunsetPredictionUIEvent()
    data object SetNextDayPrediction : SunsetPredictionUIEvent()
    data object SetPreviousDayPrediction : SunsetPredictionUIEvent()
}
