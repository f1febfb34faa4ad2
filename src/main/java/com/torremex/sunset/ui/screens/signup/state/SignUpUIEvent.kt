/*
 * Actions the sign-up screen sends: edits to email, password and username, dialog visibility, the
 * sign-up request and resetting its result.
 */
package com.torremex.sunset.ui.screens.signup.state

sealed class SignUpUIEvent {
    data class UpdateEmail(val email: String) : SignUpUIEvent()
    data class UpdatePassword(val password: String) : SignUpUIEvent()
    data class UpdateUsername(val username: String) : SignUpUIEvent()
    data class SetShowDialog(val show: Boolean) : SignUpUIEvent()
    data object SignUpIntent : SignUpUIEvent()
    data object ClearSignUpState : SignUpUIEvent()
}
