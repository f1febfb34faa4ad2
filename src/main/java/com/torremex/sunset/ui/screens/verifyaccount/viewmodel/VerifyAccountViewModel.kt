/*
 * Drives account verification. A resend sends a verification mail and starts a 30-second lockout.
 * A check signs the user in again, asks whether the email is verified and, if not, starts a
 * 5-second lockout. Both lockouts are counters in the state that tick down once a second in their
 * own coroutines. An event is ignored while its counter is above zero.
 */
package com.torremex.sunset.ui.screens.verifyaccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.ui.screens.verifyaccount.state.VerifyAccountUIEvent
import com.torremex.sunset.ui.screens.verifyaccount.state.VerifyAccountUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch

private const val RESEND_SECONDS = 30
private const val RECHECK_SECONDS = 5

@HiltViewModel
class VerifyAccountViewModel @Inject constructor(
    private val authRepository: AuthContract
) : ViewModel() {

    private val _state = MutableStateFlow(VerifyAccountUIState())
    val state: StateFlow<VerifyAccountUIState> = _state

    fun onEvent(event: VerifyAccountUIEvent) {
        when (event) {
            is VerifyAccountUIEvent.OnResend -> if (state.value.resendCounter == 0) {
                // Runs apart from the countdown, which starts at once without waiting for the send
                // to finish; last() waits for the flow's final emission.
                viewModelScope.launch { authRepository.sendEmailVerification().last() }
                countDown(RESEND_SECONDS) { _state.value = state.value.copy(resendCounter = it) }
            }
            is VerifyAccountUIEvent.OnCheck -> if (state.value.recheckCounter == 0) check(event.pass)
        }
    }

    // Signs in again with the same password so the user read back is the current one, then reloads it.
    private fun check(pass: String) {
        viewModelScope.launch {
            authRepository.getCurrentUser()?.email?.let { authRepository.signInWithEmailAndPassword(it, pass).last() }
            // A null result or missing data counts as not verified.
            val verified = authRepository.checkEmailVerified().last().data == true
            _state.value = state.value.copy(isVerified = verified)
            if (!verified) countDown(RECHECK_SECONDS) { _state.value = state.value.copy(recheckCounter = it) }
        }
    }

    private fun countDown(seconds: Int, update: (Int) -> Unit) {
        viewModelScope.launch {
            // For 5 it reports 5, 4, 3, 2, 1, 0 over five seconds; no pause follows 0, which
            // re-enables the action.
            for (left in seconds downTo 0) {
                update(left)
                if (left > 0) delay(1000)
            }
        }
    }
}
