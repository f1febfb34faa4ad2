package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable

/**
 * Empty composable; invoking it draws nothing and keeps no state.
 */
internal val ButtonsLambda1: @Composable () -> Unit = {}
