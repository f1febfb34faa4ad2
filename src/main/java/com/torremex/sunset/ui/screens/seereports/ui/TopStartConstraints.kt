package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints anchoring a composable to the top start of its parent.
 */
object TopStartConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Only the top and start edges are linked, so the composable keeps its own size, with
            // an 8.dp gap from the parent's top.
            top.linkTo(anchor = parent.top, margin = 8.dp)
            start.linkTo(anchor = parent.start)
        }
    }
}
