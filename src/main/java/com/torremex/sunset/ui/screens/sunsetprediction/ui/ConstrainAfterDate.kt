/*
 * A ConstraintLayout rule keyed to the date text's reference; the prediction screen uses it to
 * place the next-day button.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits after date's end and is vertically centred on it, since both top and bottom follow date.
 */
internal class ConstrainAfterDate(val date: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(date.top)
            bottom.linkTo(date.bottom)
            // No margin, so the item touches date's end edge.
            start.linkTo(date.end)
        }
    }
}
