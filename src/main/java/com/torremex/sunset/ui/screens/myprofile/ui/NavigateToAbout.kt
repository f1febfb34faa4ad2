/*
 * Wraps navigation to the about route as a no-argument function that can be passed as a click
 * action.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

import androidx.navigation.NavController

import com.torremex.sunset.navigation.SunsetRoutes

internal class NavigateToAbout(

    private val navController: NavController

) : () -> Unit {

    override operator fun invoke()
        = navController.navigate(SunsetRoutes.AboutScreen.route)

}
