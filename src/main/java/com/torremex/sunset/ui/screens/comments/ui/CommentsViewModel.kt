package com.torremex.sunset.ui.screens.comments.ui

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommentsViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository
) : ViewModel()
