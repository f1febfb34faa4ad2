/*
 * Defines the four bottom-bar tabs, each pairing a destination route, a string resource id for its
 * label and a Material icon.
 */
package com.torremex.sunset.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.WbTwilight
import androidx.compose.ui.graphics.vector.ImageVector
import com.torremex.sunset.R

/**
 * The tabs of the bottom bar, in their order.
 */
sealed class SunsetBottomNavItem(val route: String, @StringRes val title: Int, val icon: ImageVector) {
    /**
     * Routes come from SunsetRoutes, so a tab and its NavHost destination share one string; none
     * of these four take arguments.
     */
    data object Home : SunsetBottomNavItem(SunsetRoutes.HomeScreen.route, R.string.menu_tab_home, Icons.Filled.Home)
    data object Discover : SunsetBottomNavItem(SunsetRoutes.DiscoverScreen.route, R.string.menu_tab_discover, Icons.Filled.Explore)
    data object Prediction : SunsetBottomNavItem(SunsetRoutes.SunsetPredictionScreen.route, R.string.menu_tab_prediction, Icons.Filled.WbTwilight)
    data object Profile : SunsetBottomNavItem(SunsetRoutes.MyProfileScreen.route, R.string.menu_tab_profile, Icons.Filled.Person)
}
