package com.torremex.sunset.ui.screens.verifyaccount.state

/**
 * The counters are seconds left before resending or re-checking is allowed again.
 */
data class VerifyAccountUIState(
    val isVerified: Boolean = false,
    val resendCounter: Int = 0,
    val recheckCounter: Int = 0
)
