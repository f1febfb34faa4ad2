package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the same three edges as ConstrainToParent, and the bottom is left free, so height is not
 * stretched.
 */
private object ConstrainFillParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
