/*
 * Lets a NavController act as a no-argument callback that pops the back stack.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import androidx.navigation.NavController

internal class BackNavigation(
    private val navController: NavController
): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
