/*
 * Actions the verify-account screen sends: request a resend, or check using a password.
 */
package com.torremex.sunset.ui.screens.verifyaccount.state

sealed class VerifyAccountUIEvent {
    data object OnResend : VerifyAccountUIEvent()
    data class OnCheck(val pass: String) : VerifyAccountUIEvent()
}
