/*
 * Sets an element 24 dp after the parent start and links its top to the parent top with a -16 dp
 * margin, which asks for it to sit above that edge.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SpotterBlockStartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, 24.dp)
        top.linkTo(parent.top, (-16).dp)
    }
}
