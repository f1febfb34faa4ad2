/*
 * A constraint block that, when invoked on a ConstrainScope, places an element vertically between
 * the description's bottom edge and the user image's top edge.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DescriptionConstraint(
    private val description: ConstrainedLayoutReference,
    private val userImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            // Linking both top and bottom puts the element in that gap, centered by
            // ConstraintLayout's default bias unless its height fills the constraints.
            top.linkTo(description.bottom)
            bottom.linkTo(userImage.top)
        }
    }

}
