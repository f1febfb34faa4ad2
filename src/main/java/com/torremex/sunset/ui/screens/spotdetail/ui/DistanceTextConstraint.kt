/*
 * Places an element right after the end of the given reference, with no gap, and centers it
 * vertically by linking its top and bottom to the parent.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DistanceTextConstraint(
    private val distanceText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(distanceText.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
