package com.torremex.sunset.ui.screens.addspot.ui

import androidx.navigation.NavController

/**
 * Invoking this with a route string navigates receiver to that route.
 */
private class AddSpotNavigate(
    private val receiver: NavController
): (String) -> Unit by { route ->
    receiver.navigate(route)
}
