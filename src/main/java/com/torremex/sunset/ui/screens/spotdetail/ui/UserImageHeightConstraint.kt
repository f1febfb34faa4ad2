/*
 * A constraint block that pins an element's end to the parent's end and links its top and bottom
 * to the user image's edges.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class UserImageHeightConstraint(
    private val userImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            end.linkTo(parent.end)
            // With both vertical edges on the image, the element centers on it, or matches its
            // height if its height fills the constraints.
            bottom.linkTo(userImage.bottom)
            top.linkTo(userImage.top)
        }
    }

}
