/*
 * Supplies an empty composable for a tab row's divider slot, so no divider appears.
 */
package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable

object TabsComposables {
    val noDivider: @Composable () -> Unit =
        { }
}
