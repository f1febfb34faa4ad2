/*
 * Stacks an element 8 dp under the given spot title reference and aligns its start with the parent
 * start rather than with the title's start.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SpotTitleBelowConstraint(
    private val spotTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        top.linkTo(spotTitle.bottom, 8.dp)
    }
}
