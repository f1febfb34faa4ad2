package com.torremex.sunset.ui.screens.sunsetprediction.state

import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.data.model.SunsetTimeResponse

/**
 * userLocation stays at 0,0 until the device or the select-location screen gives one; date is
 * yyyy-MM-dd; locationName is the forecast's place name.
 */
data class SunsetPredictionUIState(
    val sunsetTimeInformation: SunsetTimeResponse = SunsetTimeResponse(),
    val userLocation: LatLng = LatLng(0.0, 0.0),
    val locationName: String = "",
    val date: String = "",
    val sunsetScore: Int = 0,
    val sunsetTemperature: Double = 0.0,
    val isError: Boolean = false
)
