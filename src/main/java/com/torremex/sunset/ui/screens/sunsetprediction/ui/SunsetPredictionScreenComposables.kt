/*
 * Keeps three icon lambdas ready for slots of the sunset prediction screen: a downward arrow
 * labelled for changing location, and left and right chevrons labelled for the previous and next
 * day.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object SunsetPredictionScreenComposables {
    /**
     * Stored as values so every use gets the same lambda; the description string is what screen
     * readers announce.
     */
    val changeLocationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ExpandMore,
            contentDescription = "Change location",
        )
    }

    val previousDayIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronLeft,
            contentDescription = "Previous day",
        )
    }

    val nextDayIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = "Next day",
        )
    }
}
