/*
 * Constrain block that places an element at the top of the parent, just before the element
 * referenced by sendIconButton.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SendButtonStartConstraints(private val sendIconButton: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top, margin = 16.dp)
            // Linking this end to the button's start, with a 16dp gap, sets the two side by side
            // in one row.
            end.linkTo(sendIconButton.start, margin = 16.dp)
        }
    }
}
