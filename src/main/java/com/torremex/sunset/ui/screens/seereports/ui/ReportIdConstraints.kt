package com.torremex.sunset.ui.screens.seereports.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints for the report id clipboard composable.
 *
 * @property reportId The report id reference.
 */
class ReportIdConstraints(
    private val reportId: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Top and bottom linked to the id centre this composable vertically on it. Its start
            // sits flush against the id's end.
            top.linkTo(anchor = reportId.top)
            bottom.linkTo(anchor = reportId.bottom)
            start.linkTo(anchor = reportId.end)
        }
    }
}
