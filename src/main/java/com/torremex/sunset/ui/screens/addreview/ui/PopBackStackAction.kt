package com.torremex.sunset.ui.screens.addreview.ui

import androidx.navigation.NavController

/**
 * Removes the current destination from the navigation back stack.
 *
 * @param navController Navigation controller used to pop the back stack.
 */
class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The Boolean result is ignored; if nothing can be popped the call has no effect.
        navController.popBackStack()
    }
}
