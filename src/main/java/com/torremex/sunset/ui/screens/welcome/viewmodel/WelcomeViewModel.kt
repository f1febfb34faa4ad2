/*
 * Holds the welcome screen's state and turns its events into sign-in work. Google results and
 * guest requests both become flows of Resource<AuthResult>, which signIn collects. Each emission
 * is copied into signInState, and isLoading stays true only while the emission is Loading. The
 * screen switches loading on directly and resets signInState once it has acted on a result.
 */
package com.torremex.sunset.ui.screens.welcome.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.AuthResult
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.domain.usecases.SignInWithGoogleUseCase
import com.torremex.sunset.ui.screens.welcome.state.WelcomeUIEvent
import com.torremex.sunset.ui.screens.welcome.state.WelcomeUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    val googleSignInClient: GoogleSignInClient,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(WelcomeUIState())
    val state: StateFlow<WelcomeUIState> = _state

    fun onEvent(event: WelcomeUIEvent) {
        // ClearSignInState stores Success(null), a value the screen's effect treats as nothing to
        // do.
        when (event) {
            is WelcomeUIEvent.HandleGoogleSignInResult -> signIn(signInWithGoogleUseCase(event.result))
            is WelcomeUIEvent.ShowLoading -> _state.value = state.value.copy(isLoading = event.show)
            is WelcomeUIEvent.SignInAsGuest -> signIn(authRepository.signInAnonymously())
            is WelcomeUIEvent.ClearSignInState -> _state.value = state.value.copy(signInState = Resource.Success(null))
        }
    }

    private fun signIn(result: Flow<Resource<AuthResult>>) {
        viewModelScope.launch {
            result.collect {
                _state.value = state.value.copy(signInState = it, isLoading = it is Resource.Loading)
            }
        }
    }
}
