/*
 * Lost-password screen events, each carrying the entered email: a reset request or form
 * validation.
 */
package com.torremex.sunset.ui.screens.lostpassword.state

sealed class LostPasswordUIEvent {
    data class ResetPasswordWithEmailIntent(
        val email: String
    ) : LostPasswordUIEvent()

    data class ValidateForm(
        val email: String
    ): LostPasswordUIEvent()
}
