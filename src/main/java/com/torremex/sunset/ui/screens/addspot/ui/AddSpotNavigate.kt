package com.torremex.sunset.ui.screens.addspot.ui

import androidx.navigation.NavController

/**
 * Invoking this with a route string navigates receiver to a fresh copy of that route: the old copy
 * and everything above it (this form) are popped, so the new screen reads the new spot and back
 * cannot return to the form.
 */
internal class AddSpotNavigate(
    private val receiver: NavController
): (String) -> Unit by { route ->
    receiver.navigate(route) { popUpTo(route) { inclusive = true } }
}
