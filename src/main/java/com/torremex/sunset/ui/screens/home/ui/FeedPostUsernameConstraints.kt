/*
 * Places an element 8dp past the profile image's end and 8dp below the parent's top, mirroring the
 * subtitle block.
 */
package com.torremex.sunset.ui.screens.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun usernameConstraints(profileImage: ConstrainedLayoutReference) : ConstrainScope.() -> Unit = {
    start.linkTo(profileImage.end, margin = 8.dp)
    top.linkTo(parent.top, margin = 8.dp)
}
