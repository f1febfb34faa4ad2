/*
 * Immutable welcome-screen state whose sign-in starts as Success holding null, with loading off.
 */
package com.torremex.sunset.ui.screens.welcome.state

import com.google.firebase.auth.AuthResult
import com.torremex.sunset.utils.Resource

data class WelcomeUIState(
    val signInState: Resource<AuthResult> = Resource.Success(null),
    val isLoading: Boolean = false
)
