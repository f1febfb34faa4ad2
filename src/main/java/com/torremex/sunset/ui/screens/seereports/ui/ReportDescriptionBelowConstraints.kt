package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints placing a composable below the report description.
 *
 * @property reportDescription The report description reference.
 */
class ReportDescriptionBelowConstraints(
    private val reportDescription: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Places this 8.dp below the report description, aligned with the parent's start
            // rather than the description's, so a wrapped description does not shift it.
            top.linkTo(anchor = reportDescription.bottom, margin = 8.dp)
            start.linkTo(anchor = parent.start)
        }
    }
}
