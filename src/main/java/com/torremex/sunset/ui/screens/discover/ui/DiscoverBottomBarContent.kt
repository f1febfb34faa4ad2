/*
 * Wraps the shared bottom navigation bar in a callable composable object and hands it the screen's
 * NavController.
 */
package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.torremex.sunset.ui.common.SunsetBottomNavigation

class DiscoverBottomBarContent(
    private val navController: NavController,
) {

    @Composable
    operator fun invoke() {
        SunsetBottomNavigation(navController = navController)
    }
}
