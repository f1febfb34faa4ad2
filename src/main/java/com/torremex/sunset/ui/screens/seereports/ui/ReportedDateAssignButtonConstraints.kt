package com.torremex.sunset.ui.screens.seereports.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints placing a composable below the reported date and after the assign button.
 */
class ReportedDateAssignButtonConstraints(
    private val reportedDate: ConstrainedLayoutReference,
    private val assignButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // No margins here: the composable touches the reported date's bottom and the assign
            // button's end, unlike the 16.dp gap in ReportedByConstraints.
            top.linkTo(anchor = reportedDate.bottom)
            start.linkTo(anchor = assignButton.end)
        }
    }
}
