package com.torremex.sunset.ui.screens.seereports.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints placing a composable below the reported date and right after the assigned by composable.
 */
class ReportedDateConstraints(
    private val reportedDate: ConstrainedLayoutReference,
    private val assignedBy: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Uses the same anchors as ReportedByConstraints but with no start margin, so this
            // composable touches the assigned by composable's end.
            top.linkTo(anchor = reportedDate.bottom)
            start.linkTo(anchor = assignedBy.end)
        }
    }
}
