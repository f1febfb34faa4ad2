/*
 * A constraint block that places an element beside the user image, with its start 4dp past the
 * image's end and its top 4dp below the image's top.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

//===========================================================================================//
//                                     CONSTRAINTS                                           //
//===========================================================================================//

internal class UserImageTopConstraint(
    private val userImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            // UserImageBottomConstraint uses the same 4dp offsets against the image's bottom, so
            // one element given each block sits near the image's top and the other near its
            // bottom.
            top.linkTo(userImage.top, margin = 4.dp)
            start.linkTo(userImage.end, margin = 4.dp)
        }
    }

}
