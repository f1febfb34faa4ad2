package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

/**
 * Top-start corner, 16dp below the top and 24dp in from the start edge.
 */
internal object TopStartMarginConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top, margin = 16.dp)
            start.linkTo(parent.start, margin = 24.dp)
        }
    }
}
