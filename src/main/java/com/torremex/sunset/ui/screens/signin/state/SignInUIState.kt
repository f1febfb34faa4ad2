package com.torremex.sunset.ui.screens.signin.state

import com.google.firebase.auth.AuthResult
import com.torremex.sunset.utils.Resource

/**
 * signInState starts as Success(null): nothing sent yet.
 */
data class SignInUIState(
    val email: String = "",
    val password: String = "",
    val isValidEmail: Boolean = false,
    val isValidForm: Boolean = false,
    val invalidCredentials: Boolean = false,
    val signInState: Resource<AuthResult> = Resource.Success(null)
)
