/*
 * Constraint block that places an element 8 dp under the location reference and centers it
 * horizontally in the parent.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowLocation(val location: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Only the top is constrained vertically, so the element's height does not follow the
            // location's height.
            top.linkTo(location.bottom, 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
