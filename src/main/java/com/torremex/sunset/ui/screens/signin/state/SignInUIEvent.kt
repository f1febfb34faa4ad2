/*
 * Actions the sign-in screen sends: field edits, a sign-in request and clearing the shown result.
 */
package com.torremex.sunset.ui.screens.signin.state

sealed class SignInUIEvent {
    data class UpdateEmail(val email: String) : SignInUIEvent()
    data class UpdatePassword(val password: String) : SignInUIEvent()
    data object SignInIntent : SignInUIEvent()
    data object ClearSignInState : SignInUIEvent()
}
