/*
 * Puts an element 16 dp below the parent top and flush with the parent start, leaving its other
 * edges unconstrained.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ReviewTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, 16.dp)
        start.linkTo(parent.start)
    }

}
