/*
 * Holds the sign-up form, checks it on every edit, and creates an account in two steps. signUp
 * first creates the auth account; on failure it stores the error and flags a taken email.
 * Otherwise it creates the user's database record. If that username is taken, it deletes the new
 * auth account and flags the username. Each step keeps only the last value its flow emits.
 */
package com.torremex.sunset.ui.screens.signup.viewmodel

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.data.repositories.DatabaseContract
import com.torremex.sunset.data.repositories.E_EMAIL_ALREADY_IN_USE
import com.torremex.sunset.ui.screens.signup.state.SignUpUIEvent
import com.torremex.sunset.ui.screens.signup.state.SignUpUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val authRepository: AuthContract,
    private val databaseRepository: DatabaseContract
) : ViewModel() {

    private val _state = MutableStateFlow(SignUpUIState())
    val state: StateFlow<SignUpUIState> = _state

    fun onEvent(event: SignUpUIEvent) {
        when (event) {
            is SignUpUIEvent.UpdateEmail -> validate(state.value.copy(
                email = event.email,
                isEmailValid = Patterns.EMAIL_ADDRESS.matcher(event.email).matches(),
                emailAlreadyInUse = false
            ))
            is SignUpUIEvent.UpdatePassword -> validate(state.value.copy(password = event.password))
            is SignUpUIEvent.UpdateUsername -> validate(state.value.copy(
                username = event.username,
                // Same rule as EnterUsername: 6 to 20 letters or digits.
                isUsernameValid = Regex("[A-Za-z0-9]{6,20}").matches(event.username),
                usernameAlreadyInUse = false
            ))
            is SignUpUIEvent.SetShowDialog -> _state.value = state.value.copy(showDialog = event.show)
            is SignUpUIEvent.SignUpIntent -> signUp()
            is SignUpUIEvent.ClearSignUpState -> _state.value = state.value.copy(signUpState = Resource.Success(null))
        }
    }

    // The screen flags passwords shorter than 7 characters.
    private fun validate(newState: SignUpUIState) {
        _state.value = newState.copy(
            isValidForm = newState.isEmailValid && newState.password.length >= 7 && newState.isUsernameValid
        )
    }

    // The account first, then its users/{username} document.
    private fun signUp() {
        // Destructuring takes SignUpUIState's first three properties (email, password and
        // username) in declaration order, so reordering that class changes what is sent.
        val (email, password, username) = state.value
        viewModelScope.launch {
            // Set before either call, so the screen shows Loading for the whole two-step run.
            _state.value = state.value.copy(signUpState = Resource.Loading())
            // last() suspends until the flow completes, so intermediate Loading values never reach
            // state.
            val account = authRepository.signUpWithEmailAndPassword(email, password).last()
            if (account is Resource.Error) {
                _state.value = state.value.copy(
                    signUpState = Resource.Error(account.message!!),
                    emailAlreadyInUse = account.message == E_EMAIL_ALREADY_IN_USE
                )
                // Stops here so no user record is created without an auth account.
                return@launch
            }
            val user = databaseRepository.createUser(email, username, "password").last()
            val taken = user.message == "e_user_already_exists"
            // Drop the new account so the email stays free for another try.
            if (taken) authRepository.getCurrentUser()?.delete()?.await()
            // The createUser result is stored whatever it is; usernameAlreadyInUse also goes back
            // to false when the name was free.
            _state.value = state.value.copy(signUpState = user, usernameAlreadyInUse = taken)
        }
    }
}
