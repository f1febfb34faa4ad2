package com.torremex.sunset.ui.screens.signup.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.data.repositories.DatabaseContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val authRepository: AuthContract,
    private val databaseRepository: DatabaseContract
) : ViewModel()
