/*
 * Pins an element to the parent's top-start corner, 16dp down and 24dp in.
 */
package com.torremex.sunset.ui.screens.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val headerConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 16.dp)
    start.linkTo(parent.start, margin = 24.dp)
}
