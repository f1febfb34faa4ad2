/*
 * Places an element directly under the spottedByTitle reference, with no gap, and starts it 8 dp
 * after the end of the spotterImage reference, so it sits to the side of the image.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SpottedByConstraint(
    private val spottedByTitle: ConstrainedLayoutReference,
    private val spotterImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(spottedByTitle.bottom)
        start.linkTo(spotterImage.end, 8.dp)
    }
}
