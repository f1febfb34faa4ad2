package com.torremex.sunset.ui.screens.editspot.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.data.repositories.LocationRepository
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditSpotViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository,
    private val getSpotAttributesUseCase: GetSpotAttributesUseCase
) : ViewModel()
