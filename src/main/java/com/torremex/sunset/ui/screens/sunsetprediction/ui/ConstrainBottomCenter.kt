/*
 * A stateless ConstraintLayout rule for bottom-centred items; as an object, one instance serves
 * every call site.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element to the parent's bottom; linking both start and end centers it horizontally.
 */
internal object ConstrainBottomCenter : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // No margin is given, so the item sits flush with the bottom edge.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
