/*
 * Holds the sign-in form and runs email-and-password sign-in. Each field edit goes through
 * validate, which recomputes whether the form can be sent and clears the credentials error.
 * SignInIntent collects the repository's sign-in flow into state. ClearSignInState resets the
 * result once the screen has handled it.
 */
package com.torremex.sunset.ui.screens.signin.viewmodel

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.data.repositories.E_INVALID_CREDENTIALS
import com.torremex.sunset.ui.screens.signin.state.SignInUIEvent
import com.torremex.sunset.ui.screens.signin.state.SignInUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val authRepository: AuthContract
) : ViewModel() {

    private val _state = MutableStateFlow(SignInUIState())
    val state: StateFlow<SignInUIState> = _state

    fun onEvent(event: SignInUIEvent) {
        when (event) {
            is SignInUIEvent.UpdateEmail -> validate(state.value.copy(
                email = event.email,
                isValidEmail = Patterns.EMAIL_ADDRESS.matcher(event.email).matches()
            ))
            is SignInUIEvent.UpdatePassword -> validate(state.value.copy(password = event.password))
            is SignInUIEvent.SignInIntent -> signIn()
            is SignInUIEvent.ClearSignInState -> _state.value = state.value.copy(signInState = Resource.Success(null))
        }
    }

    // Any edit clears the invalid-credentials error.
    private fun validate(newState: SignInUIState) {
        _state.value = newState.copy(
            isValidForm = newState.isValidEmail && newState.password.isNotBlank(),
            invalidCredentials = false
        )
    }

    private fun signIn() {
        viewModelScope.launch {
            // Email and password are read from state when the coroutine runs; the event itself
            // carries neither.
            authRepository.signInWithEmailAndPassword(state.value.email, state.value.password).collect {
                // Wrong credentials show on the fields; other errors reach the screen's toast.
                _state.value = if (it.message == E_INVALID_CREDENTIALS) {
                    // The error itself is not stored: signInState goes back to Success(null), the
                    // idle value.
                    state.value.copy(invalidCredentials = true, signInState = Resource.Success(null))
                } else {
                    // Loading, Success and any other error are stored as emitted, so the screen
                    // can follow each step.
                    state.value.copy(signInState = it)
                }
            }
        }
    }
}
