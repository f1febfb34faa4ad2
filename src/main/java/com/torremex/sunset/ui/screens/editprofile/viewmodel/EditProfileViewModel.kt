package com.torremex.sunset.ui.screens.editprofile.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.domain.usecases.userprofile.GetMyUserProfileInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val getMyUserProfileInfoUseCase: GetMyUserProfileInfoUseCase
) : ViewModel()
