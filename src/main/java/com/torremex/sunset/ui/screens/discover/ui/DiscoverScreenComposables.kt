package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Shared icon content for the discover screen buttons
internal object DiscoverScreenIcons {

    /**
     * Kept as an object val, so every caller reuses one lambda instance instead of building a new
     * one on each composition.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Default.MyLocation, contentDescription = "", tint = Color(0xFFFFB800))
    }

    /**
     * Same tint as lambda-1; Color reads 0xFFFFB800 as ARGB, so the FF alpha makes it fully
     * opaque.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(Icons.Default.Tune, contentDescription = "", tint = Color(0xFFFFB800))
    }
}
