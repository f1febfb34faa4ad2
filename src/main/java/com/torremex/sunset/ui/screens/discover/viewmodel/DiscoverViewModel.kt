package com.torremex.sunset.ui.screens.discover.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.repositories.DatabaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository
) : ViewModel()
