/*
 * Pins a composable to the parent's bottom-end corner when passed as a ConstraintLayout constrain
 * block.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ActionButtonsConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // The end inset is 24dp, wider than the 16dp bottom inset.
            end.linkTo(parent.end, margin = 24.dp)
            bottom.linkTo(parent.bottom, margin = 16.dp)
        }
    }
}
