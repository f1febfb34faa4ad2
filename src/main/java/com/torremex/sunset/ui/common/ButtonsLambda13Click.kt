package com.torremex.sunset.ui.common

/**
 * Empty body, so tapping the dark Google icon button does nothing.
 */
internal val ButtonsLambda13Click: () -> Unit = {}
