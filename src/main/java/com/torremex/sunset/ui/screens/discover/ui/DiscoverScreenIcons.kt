package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.torremex.sunset.ui.theme.SunsetOrange

// Shared icon content for the discover screen buttons
internal object DiscoverScreenIcons {

    /**
     * Kept as an object val, so every caller reuses one lambda instance instead of building a new
     * one on each composition.
     */
    internal val myLocationIcon: @Composable () -> Unit = {
        Icon(Icons.Default.MyLocation, contentDescription = "", tint = SunsetOrange)
    }

    /**
     * Same tint as myLocationIcon; SunsetOrange is 0xFFFFB800 read as ARGB, so the FF alpha makes
     * it fully opaque.
     */
    internal val filtersIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Tune, contentDescription = "", tint = SunsetOrange)
    }
}
