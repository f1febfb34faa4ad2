package com.torremex.sunset.ui.screens.lostpassword.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.repositories.AuthContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LostPasswordViewModel @Inject constructor(
    private val authRepository: AuthContract
) : ViewModel()
