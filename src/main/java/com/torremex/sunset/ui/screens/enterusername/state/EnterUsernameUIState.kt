package com.torremex.sunset.ui.screens.enterusername.state

import com.torremex.sunset.utils.Resource

/**
 * result starts as Success(""): nothing created yet. "Success" marks a finished creation.
 */
data class EnterUsernameUIState(
    val username: String = "",
    val isValid: Boolean = false,
    val isTaken: Boolean = false,
    val usernameTakenError: Boolean = false,
    val showDialog: Boolean = false,
    val result: Resource<String> = Resource.Success("")
)
