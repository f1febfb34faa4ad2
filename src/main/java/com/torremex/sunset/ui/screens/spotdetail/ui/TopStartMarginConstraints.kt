/*
 * Pins an element to the parent's top-start corner, 16dp from the top and 24dp from the start.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartMarginConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top, margin = 16.dp)
            start.linkTo(parent.start, margin = 24.dp)
        }
    }
}
