/*
 * Puts an element 16 dp in from the parent end and 4 dp below the parent top.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SpotterBlockEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end, 16.dp)
        top.linkTo(parent.top, 4.dp)
    }
}
