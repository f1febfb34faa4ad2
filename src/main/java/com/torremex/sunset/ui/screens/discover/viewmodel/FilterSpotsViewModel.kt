package com.torremex.sunset.ui.screens.discover.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilterSpotsViewModel @Inject constructor(
    private val getSpotAttributesUseCase: GetSpotAttributesUseCase
) : ViewModel()
