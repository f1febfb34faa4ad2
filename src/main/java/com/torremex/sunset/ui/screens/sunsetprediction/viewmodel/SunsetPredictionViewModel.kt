/*
 * Loads the sunset time for a chosen day and location, then the weather forecast for that sunset's
 * hour, and exposes both as one UI state flow. Every event ends in loadPrediction. It resets the
 * day's fields, cancels any running load, and runs both requests in order inside one coroutine.
 * The weather step can only start after the sunset flow has finished, because it reads the sunset
 * hour back from the state.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.BuildConfig
import com.torremex.sunset.data.model.SunsetTimeResponse
import com.torremex.sunset.data.model.WeatherHour
import com.torremex.sunset.data.repositories.SunsetRepository
import com.torremex.sunset.data.repositories.WeatherRepository
import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIEvent
import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIState
import com.torremex.sunset.utils.Resource
import com.torremex.sunset.utils.convertHourToMilitaryFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SunsetPredictionViewModel @Inject constructor(
    private val sunsetRepository: SunsetRepository,
    private val weatherRepository: WeatherRepository
) : ViewModel() {

    private val _state = MutableStateFlow(SunsetPredictionUIState())
    val state: StateFlow<SunsetPredictionUIState> = _state

    // Days after today of the prediction shown.
    private var dayOffset = 0L
    /**
     * The coroutine of the latest load, kept so that the next load can cancel it.
     */
    private var loadJob: Job? = null

    fun onEvent(event: SunsetPredictionUIEvent) {
        when (event) {
            is SunsetPredictionUIEvent.UpdateUserLocation -> {
                // The old place name is cleared because only the weather answer supplies a new
                // one.
                _state.value = state.value.copy(userLocation = event.location, locationName = "")
                loadPrediction()
            }
            is SunsetPredictionUIEvent.SetNextDayPrediction -> { dayOffset++; loadPrediction() }
            is SunsetPredictionUIEvent.SetPreviousDayPrediction -> { dayOffset--; loadPrediction() }
        }
    }

    /**
     * Sunset times of the day, then the forecast of the sunset's hour; a newer request cancels
     * the one still running.
     */
    private fun loadPrediction() {
        // LocalDate.toString gives the ISO yyyy-MM-dd form; an offset of -1 gives yesterday.
        val date = LocalDate.now().plusDays(dayOffset).toString()
        val location = state.value.userLocation
        // Clears the earlier day's sunset and error before the request, so they are not shown
        // under the new date.
        _state.value = state.value.copy(date = date, sunsetTimeInformation = SunsetTimeResponse(), isError = false)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            sunsetRepository.getSunsetTimeBasedOnLocation(
                location.latitude, location.longitude, TimeZone.getDefault().id, date
            ).collect { result ->
                if (result is Resource.Success && result.data != null) {
                    // Loading, and a success without data, leave the state as it is.
                    _state.value = state.value.copy(sunsetTimeInformation = result.data)
                } else if (result is Resource.Error) {
                    _state.value = state.value.copy(isError = true)
                }
            }
            // Reads the hour back from the state: "7:32:15 PM" becomes "19:32" and then 19. If the
            // text gives no number, the coroutine ends without asking for weather.
            val sunsetHour = convertHourToMilitaryFormat(state.value.sunsetTimeInformation.results.sunset)
                .substringBefore(':').toIntOrNull() ?: return@launch
            weatherRepository.getWeatherBasedOnLocationAndHour(
                location.latitude, location.longitude, sunsetHour, BuildConfig.WEATHER_API_KEY
            ).collect { result ->
                val hour = result.data?.forecast?.forecastday?.firstOrNull()?.hour?.firstOrNull()
                // A non-null hour means the response carried data, which the next line relies on;
                // only the first hour of the first forecast day is used.
                if (result is Resource.Success && hour != null) {
                    _state.value = state.value.copy(
                        locationName = result.data!!.location.name,
                        sunsetTemperature = hour.temp_c,
                        sunsetScore = sunsetScore(hour)
                    )
                } else if (result is Resource.Error) {
                    _state.value = state.value.copy(isError = true)
                }
            }
        }
    }

    // 0–100: clear sky weighs 40, dry air 20, no rain 30, and each km of visibility up to 10 one.
    private fun sunsetScore(hour: WeatherHour): Int = with(hour) {
        ((100 - cloud) * 0.4 + (100 - humidity) * 0.2 + (100 - chance_of_rain) * 0.3 + vis_km.coerceAtMost(10.0)).toInt()
    }
}
