package com.torremex.sunset.ui.screens.seereports.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints aligning a composable vertically with the assign button.
 *
 * @property assignButton The assign button reference.
 */
class AssignButtonConstraints(
    private val assignButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Linking both top and bottom to the button's edges centres this composable vertically
            // on the button, even when their heights differ.
            top.linkTo(anchor = assignButton.top)
            bottom.linkTo(anchor = assignButton.bottom)
        }
    }
}
