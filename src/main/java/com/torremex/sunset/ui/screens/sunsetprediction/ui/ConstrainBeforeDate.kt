/*
 * Constraint block for ConstraintLayout in Compose that places an element just before the date
 * reference and gives it the same vertical span.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBeforeDate(val date: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Linking both top and bottom to the date's edges centers this element vertically on
            // it.
            top.linkTo(date.top)
            bottom.linkTo(date.bottom)
            end.linkTo(date.start)
        }
    }
}
