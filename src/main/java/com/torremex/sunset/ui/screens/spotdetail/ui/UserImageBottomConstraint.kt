/*
 * A constraint block that places an element beside the user image, with its start 4dp past the
 * image's end and its bottom 4dp above the image's bottom.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class UserImageBottomConstraint(
    private val userImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            bottom.linkTo(userImage.bottom, margin = 4.dp)
            start.linkTo(userImage.end, margin = 4.dp)
        }
    }

}
