/*
 * Wraps a NavController back-pop as a plain no-argument click callback.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.navigation.NavController

internal class NavigateBackAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
