/*
 * Aligns only an element's start with the parent start and leaves its vertical position
 * unconstrained.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
    }
}
