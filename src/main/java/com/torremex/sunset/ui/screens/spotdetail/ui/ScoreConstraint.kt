/*
 * A constraint block that puts an element directly before the score reference, with its end 4dp
 * from the score's start, and centers it vertically on the score.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScoreConstraint(
    private val score: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            end.linkTo(score.start, margin = 4.dp)
            // Linking top and bottom to the score's own edges lines up the element's vertical
            // center with the score's.
            top.linkTo(score.top)
            bottom.linkTo(score.bottom)
        }
    }

}
