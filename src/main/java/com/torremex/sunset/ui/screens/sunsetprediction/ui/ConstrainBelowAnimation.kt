/*
 * A ConstraintLayout rule keyed to an animation's reference, for stacking an element right beneath
 * it.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element directly under animation with no gap and centres it horizontally between
 * both parent edges.
 */
internal class ConstrainBelowAnimation(val animation: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(animation.bottom)
            start.linkTo(parent.start)
            // Linking end as well as start is what centres it; with start alone it would sit at
            // the start edge.
            end.linkTo(parent.end)
        }
    }
}
