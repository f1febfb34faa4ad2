/*
 * Places an element 4 dp below the parent top and starts it 8 dp after the end of the given
 * spotterImage reference, so the text sits beside the image.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SpotterTextConstraint(
    private val spotterImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, 4.dp)
        start.linkTo(spotterImage.end, 8.dp)
    }
}
