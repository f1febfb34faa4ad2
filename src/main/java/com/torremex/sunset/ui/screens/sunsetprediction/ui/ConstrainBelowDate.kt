/*
 * Constraint block that places an element 24 dp under the date reference and centers it
 * horizontally in the parent.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowDate(val date: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(date.bottom, 24.dp)
            // Linking start and end to both parent edges centers the element horizontally instead
            // of pinning it to one side.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
