package com.torremex.sunset.ui.common

/**
 * Empty body, so taps on the always-enabled save button change nothing.
 */
internal val ButtonsLambda10Click: () -> Unit = {}
