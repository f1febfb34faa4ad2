/*
 * Defines the icon slots the report list draws: a small copy-id icon and the resolve, assign and
 * delete action icons. Each is a composable lambda, so callers can pass it wherever a composable
 * content slot is expected. Each draws a filled Material icon with its own description and tint.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each icon lambda is stored as an object property, so it is built once and the same instance is
 * shared by every caller.
 */
internal object SeeReportsIcons {

    /**
     * Only this copy icon sets a fixed 16 dp size and a light grey tint.
     */
    val copyIdIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ContentPaste,
            contentDescription = "Copy to clipboard",
            modifier = Modifier.size(16.dp),
            tint = Color(0xFFD9D9D9)
        )
    }

    /**
     * The action icons below pass no modifier, so they take Icon's default size.
     */
    val resolveIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.CheckCircle,
            "Resolve report",
            tint = Color.Blue
        )
    }

    /**
     * Assign action; the green tint sets it apart from resolve in blue and delete in red.
     */
    val assignIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.VerifiedUser,
            "Assign to me",
            tint = Color.Green
        )
    }

    /**
     * Delete action; its description is what accessibility services read out.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.DeleteForever,
            "Delete report",
            tint = Color.Red
        )
    }
}
