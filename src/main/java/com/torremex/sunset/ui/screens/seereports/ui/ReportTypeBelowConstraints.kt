package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints placing a composable below the report type.
 *
 * @property reportType The report type reference.
 */
class ReportTypeBelowConstraints(
    private val reportType: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Places this 8.dp below the report type, aligned with the parent's start, so it stays
            // left-aligned whatever the type's width.
            top.linkTo(anchor = reportType.bottom, margin = 8.dp)
            start.linkTo(anchor = parent.start)
        }
    }
}
