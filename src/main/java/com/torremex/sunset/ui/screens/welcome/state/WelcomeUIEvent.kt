/*
 * Events the welcome screen can raise: a Google account to handle, a loading toggle, guest
 * sign-in, and clearing the sign-in state.
 */
package com.torremex.sunset.ui.screens.welcome.state

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

sealed class WelcomeUIEvent {
    data class HandleGoogleSignInResult(val result: GoogleSignInAccount) : WelcomeUIEvent()
    data class ShowLoading(val show: Boolean) : WelcomeUIEvent()
    data object SignInAsGuest : WelcomeUIEvent()
    data object ClearSignInState : WelcomeUIEvent()
}
