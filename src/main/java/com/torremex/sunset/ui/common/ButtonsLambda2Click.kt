package com.torremex.sunset.ui.common

/**
 * Empty body, so tapping the edit-profile button changes no state.
 */
internal val ButtonsLambda2Click: () -> Unit = {}
