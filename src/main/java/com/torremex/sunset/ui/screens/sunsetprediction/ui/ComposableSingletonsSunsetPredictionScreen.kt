package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Named apart from the ComposableSingletons class the Compose compiler makes for SunsetPredictionScreen.kt.
internal object SunsetPredictionScreenComposables {
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ExpandMore,
            contentDescription = "Change location",
        )
    }

    val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronLeft,
            contentDescription = "Previous day",
        )
    }

    val lambda_4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = "Next day",
        )
    }
}
