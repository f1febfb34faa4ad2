/*
 * Lost-password screen state; isValidForm defaults to false, so the form starts invalid.
 */
package com.torremex.sunset.ui.screens.lostpassword.state

data class LostPasswordUIState(
    val isValidForm: Boolean = false
)
