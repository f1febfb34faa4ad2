/*
 * Holds floating action button icons and a preview as lambdas created once, so each FAB passes the
 * same instance on every recomposition.
 */
package com.torremex.sunset.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddLocationAlt
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object FabComposables {
    /**
     * The second argument is the content description read by accessibility services. It is not
     * visible text.
     */
    internal val addSpotIcon : @Composable () -> Unit = {
        Icon(Icons.Default.AddLocationAlt, "Add Spot floating action button")
    }

    internal val continueIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Check, "Continue floating action button")
    }

    /**
     * The preview FAB's click does nothing; it draws through AddSpotFAB with addSpotIcon.
     */
    internal val addSpotFabPreview: @Composable () -> Unit = {
        AddSpotFAB { }
    }
}
