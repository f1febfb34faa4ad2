package com.torremex.sunset.ui.common

/**
 * No-op handler of type () -> Unit; invoking it does nothing.
 */
val RoundedLightSendButtonAction = {}
