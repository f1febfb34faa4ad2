/*
 * A shared ConstraintLayout rule that pins an item to its parent's start edge with no margin,
 * usable wherever constrainAs takes a block.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Linking both top and bottom centers the item vertically. With no end link, its width isn't
 * stretched.
 */
internal object DistanceStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
