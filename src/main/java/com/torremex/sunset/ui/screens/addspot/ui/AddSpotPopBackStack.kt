package com.torremex.sunset.ui.screens.addspot.ui

import androidx.navigation.NavController

/**
 * Invoking this pops navController's back stack and discards its Boolean result.
 */
internal class AddSpotPopBackStack(
    private val navController: NavController
): () -> Unit by {
    navController.popBackStack()
}
