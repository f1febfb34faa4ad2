/*
 * Wraps navigation to the notifications route as a no-argument function that can be passed as a
 * click action.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

import androidx.navigation.NavController

import com.torremex.sunset.navigation.SunsetRoutes

internal class NavigateToNotifications(

    private val navController: NavController

) : () -> Unit {

    override operator fun invoke()
        = navController.navigate(SunsetRoutes.NotificationsScreen.route)

}
