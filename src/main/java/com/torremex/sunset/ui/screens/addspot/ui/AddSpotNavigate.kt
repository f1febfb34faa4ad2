package com.torremex.sunset.ui.screens.addspot.ui

import androidx.navigation.NavController

/**
 * Invoking this with a route string navigates navController to a fresh copy of that route: the old
 * copy and everything above it (this form) are popped, so the new screen reads the new spot and
 * back cannot return to the form.
 */
internal class AddSpotNavigate(
    private val navController: NavController
): (String) -> Unit by { route ->
    navController.navigate(route) { popUpTo(route) { inclusive = true } }
}
