package com.torremex.sunset.ui.screens.selectLocation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectLocationViewModel @Inject constructor() : ViewModel()
