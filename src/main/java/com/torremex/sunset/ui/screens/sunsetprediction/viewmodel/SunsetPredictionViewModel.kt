package com.torremex.sunset.ui.screens.sunsetprediction.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.repositories.SunsetRepository
import com.torremex.sunset.data.repositories.WeatherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SunsetPredictionViewModel @Inject constructor(
    private val sunsetRepository: SunsetRepository,
    private val weatherRepository: WeatherRepository
) : ViewModel()
