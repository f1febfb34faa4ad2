/*
 * Centers an element vertically in its parent, with its start edge 4dp from the parent's start.
 */
package com.torremex.sunset.ui.screens.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val avatarConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start, margin = 4.dp)
}
