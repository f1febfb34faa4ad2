package com.torremex.sunset.ui.screens.signup.state

import com.torremex.sunset.utils.Resource

/**
 * signUpState starts as Success(null): nothing sent yet. A created account carries its username.
 */
data class SignUpUIState(
    val email: String = "",
    val password: String = "",
    val username: String = "",
    val isEmailValid: Boolean = false,
    val isUsernameValid: Boolean = false,
    val isValidForm: Boolean = false,
    val emailAlreadyInUse: Boolean = false,
    val usernameAlreadyInUse: Boolean = false,
    val showDialog: Boolean = false,
    val signUpState: Resource<String> = Resource.Success(null)
)
