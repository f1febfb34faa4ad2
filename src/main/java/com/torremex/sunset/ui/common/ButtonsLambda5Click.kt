package com.torremex.sunset.ui.common

/**
 * Empty body, so tapping the dark show-all-reviews button does nothing.
 */
internal val ButtonsLambda5Click: () -> Unit = {}
