/*
 * Holds ready-made composable lambdas that each draw one icon with a fixed content description, so
 * screens can pass them straight into icon slots. They keep no state and need no call order. Four
 * of them also fix the tint. One uses the Material 3 Icon, and the rest use the Material Icon.
 */
package com.torremex.sunset.ui.common

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon as Material3Icon

object MenusComposables {
    val goBackIcon: @Composable () -> Unit =
        { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Go back") }

    val unselectIcon: @Composable () -> Unit =
        { Icon(Icons.Filled.Close, "Unselect", tint = Color.White) }

    val deleteCommentIcon: @Composable () -> Unit =
        { Icon(Icons.Filled.Delete, "Delete comment", tint = Color.White) }

    /**
     * Same icon and label as unselectIcon; only the tint differs.
     */
    val unselectDarkIcon: @Composable () -> Unit =
        { Icon(Icons.Filled.Close, "Unselect", tint = Color.Black) }

    /**
     * The tint is a fixed, fully opaque ARGB colour rather than a theme colour.
     */
    val continueIcon: @Composable () -> Unit =
        { Icon(Icons.AutoMirrored.Filled.ArrowForward, "Continue", tint = Color(0xFFFFB600)) }

    /**
     * The Material 3 Icon alias gives this one Material 3's default content colour instead of
     * Material's.
     */
    val openMenuIcon: @Composable () -> Unit =
        { Material3Icon(Icons.Filled.Menu, "Open menu button") }
}
