/*
 * Supports the lost-password screen by checking the typed email's format and requesting a reset
 * mail through AuthContract. Validation only flips isValidForm, and the send's result is never
 * written to state. The last call just suspends until the repository flow completes.
 */
package com.torremex.sunset.ui.screens.lostpassword.viewmodel

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.ui.screens.lostpassword.state.LostPasswordUIEvent
import com.torremex.sunset.ui.screens.lostpassword.state.LostPasswordUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch

@HiltViewModel
class LostPasswordViewModel @Inject constructor(
    private val authRepository: AuthContract
) : ViewModel() {

    private val _state = MutableStateFlow(LostPasswordUIState())
    val state: StateFlow<LostPasswordUIState> = _state

    fun onEvent(event: LostPasswordUIEvent) {
        // ValidateForm needs the whole string to match Android's email pattern, so leading or
        // trailing spaces make the form invalid.
        when (event) {
            // The screen says the mail went out either way; a failure is only logged by the repository.
            is LostPasswordUIEvent.ResetPasswordWithEmailIntent ->
                viewModelScope.launch { authRepository.sendPasswordResetEmail(event.email).last() }
            is LostPasswordUIEvent.ValidateForm ->
                _state.value = state.value.copy(isValidForm = Patterns.EMAIL_ADDRESS.matcher(event.email).matches())
        }
    }
}
