/*
 * Constraint block that keeps an element level with the location reference and ties its start edge
 * to the location's end edge.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainBeforeLocation(val location: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Top and bottom both link to the location, so this element is centered vertically on
            // it.
            top.linkTo(location.top)
            bottom.linkTo(location.bottom)
            start.linkTo(location.end, (-24).dp)
        }
    }
}
