package com.torremex.sunset.ui.common

/**
 * Empty body, so tapping the light Google icon button does nothing.
 */
internal val ButtonsLambda12Click: () -> Unit = {}
