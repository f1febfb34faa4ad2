package com.torremex.sunset.ui.screens.addreview.ui

import androidx.navigation.NavOptionsBuilder
import com.torremex.sunset.navigation.SunsetRoutes

/**
 * Navigation options that pop the back stack up to and including the add spot review screen.
 */
object AddSpotReviewNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Inclusive also pops the add review entry itself, so back does not return to it.
        builder.popUpTo(SunsetRoutes.AddSpotReviewScreen.route) { inclusive = true }
    }
}
