/*
 * Builds a constraint block that places an element 8dp after the given profile image and 8dp above
 * the parent's bottom edge.
 */
package com.torremex.sunset.ui.screens.home.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun subtitleConstraints(profileImage: ConstrainedLayoutReference) : ConstrainScope.() -> Unit = {
    start.linkTo(profileImage.end, margin = 8.dp)
    bottom.linkTo(parent.bottom, margin = 8.dp)
}
