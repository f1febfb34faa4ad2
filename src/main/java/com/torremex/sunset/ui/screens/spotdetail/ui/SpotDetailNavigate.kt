/*
 * Exposes the given NavController's navigate method as a callback that takes a route string.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.navigation.NavController

internal fun spotDetailNavigate(navController: NavController): (String) -> Unit =
    navController::navigate
