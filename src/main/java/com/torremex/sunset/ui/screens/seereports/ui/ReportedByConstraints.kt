package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints placing a composable below the reported date and after the assigned by composable.
 */
class ReportedByConstraints(
    private val reportedDate: ConstrainedLayoutReference,
    private val assignedBy: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Sits directly under the reported date with no gap, and starts 16.dp after the
            // assigned by composable's end rather than at the parent's start.
            top.linkTo(anchor = reportedDate.bottom)
            start.linkTo(anchor = assignedBy.end, margin = 16.dp)
        }
    }
}
