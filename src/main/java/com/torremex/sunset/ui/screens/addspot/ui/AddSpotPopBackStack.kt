package com.torremex.sunset.ui.screens.addspot.ui

import androidx.navigation.NavController

/**
 * Invoking this pops receiver's back stack and discards its Boolean result.
 */
internal class AddSpotPopBackStack(
    private val receiver: NavController
): () -> Unit by {
    receiver.popBackStack()
}
