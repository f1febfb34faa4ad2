/*
 * Lets a NavController act as a (String) -> Unit callback that navigates to the given route.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import androidx.navigation.NavController

internal class NavigateRouteHandler(
    private val navController: NavController
): (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
