/*
 * Anchors only the element's bottom, 16 dp above the parent bottom, and leaves its top and
 * horizontal position unconstrained.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ReviewBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom, 16.dp)
    }

}
