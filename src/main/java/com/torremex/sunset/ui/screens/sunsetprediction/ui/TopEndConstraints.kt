/*
 * Pins an element to the parent's top edge and 16dp inside its end edge.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

val TopEndConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(
        anchor = parent.end,
        margin = 16.dp
    )
}
