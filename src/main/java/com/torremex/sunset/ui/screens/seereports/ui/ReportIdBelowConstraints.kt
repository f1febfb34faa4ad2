package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints placing a composable below the report id.
 *
 * @property reportId The report id reference.
 */
class ReportIdBelowConstraints(
    private val reportId: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Places this 8.dp below the report id, aligned with the parent's start rather than
            // the id's own start.
            top.linkTo(anchor = reportId.bottom, margin = 8.dp)
            start.linkTo(anchor = parent.start)
        }
    }
}
