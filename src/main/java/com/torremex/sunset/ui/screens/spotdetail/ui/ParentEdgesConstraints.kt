/*
 * Links all four edges of an element to the parent's edges with no margins, so it is centered on
 * both axes unless its size fills the constraints.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgesConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
