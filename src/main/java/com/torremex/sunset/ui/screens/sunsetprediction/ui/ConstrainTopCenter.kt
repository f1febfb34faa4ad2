/*
 * A stateless ConstraintLayout rule for top-centred items; as an object, one instance serves every
 * call site.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element to the parent's top; linking both start and end centers it horizontally.
 */
internal object ConstrainTopCenter : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // No margin, so the item sits flush with the top edge.
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
