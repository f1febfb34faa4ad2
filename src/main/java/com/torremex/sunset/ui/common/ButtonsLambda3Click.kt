package com.torremex.sunset.ui.common

/**
 * Empty body, so a tap on the show-all-reviews button does nothing.
 */
internal val ButtonsLambda3Click: () -> Unit = {}
