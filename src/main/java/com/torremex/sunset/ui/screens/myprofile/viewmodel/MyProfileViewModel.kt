package com.torremex.sunset.ui.screens.myprofile.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.data.repositories.DatabaseContract
import com.torremex.sunset.domain.usecases.userprofile.GetMyUserProfileInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyProfileViewModel @Inject constructor(
    private val authRepository: AuthContract,
    private val databaseRepository: DatabaseContract,
    private val getMyUserProfileInfoUseCase: GetMyUserProfileInfoUseCase
) : ViewModel()
