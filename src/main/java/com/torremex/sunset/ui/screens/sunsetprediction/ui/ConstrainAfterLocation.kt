/*
 * A ConstraintLayout rule keyed to the location text's reference; the prediction screen uses it to
 * put the change-location button beside that text.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits after location's end and is vertically centred on it, since both top and bottom follow
 * location.
 */
internal class ConstrainAfterLocation(val location: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(location.top)
            bottom.linkTo(location.bottom)
            // No margin, so the item starts right at location's end edge.
            start.linkTo(location.end)
        }
    }
}
