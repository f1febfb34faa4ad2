/*
 * Constrain block that places an element directly under the one referenced by sendIconButton,
 * aligned near the parent's end.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SendButtonBelowConstraints(private val sendIconButton: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // Leaves a 16dp gap below the button and keeps the element 16dp from the parent's end.
            top.linkTo(sendIconButton.bottom, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
        }
    }
}
