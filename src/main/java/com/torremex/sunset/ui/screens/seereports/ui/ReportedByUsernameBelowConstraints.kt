/*
 * Stacks a composable 4 dp under the reported-by username reference and pins its start to the
 * parent's start, for use as a ConstraintLayout constrainAs block.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints placing a composable below the reported by username.
 */
class ReportedByUsernameBelowConstraints(
    private val reportedByUsername: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // The 4 dp gap is tighter than the 8 dp used by the report id, type and description
            // below-constraints.
            top.linkTo(anchor = reportedByUsername.bottom, margin = 4.dp)
            start.linkTo(anchor = parent.start)
        }
    }
}
