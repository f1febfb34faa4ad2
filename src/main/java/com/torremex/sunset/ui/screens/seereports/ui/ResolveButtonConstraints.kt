package com.torremex.sunset.ui.screens.seereports.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints aligning a composable vertically with the resolve button, at the parent's start.
 *
 * @property resolveButton The resolve button reference.
 */
class ResolveButtonConstraints(
    private val resolveButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Linking top and bottom to the resolve button centres this vertically on it, while
            // the start edge goes to the parent, not the button.
            top.linkTo(anchor = resolveButton.top)
            bottom.linkTo(anchor = resolveButton.bottom)
            start.linkTo(anchor = parent.start)
        }
    }
}
