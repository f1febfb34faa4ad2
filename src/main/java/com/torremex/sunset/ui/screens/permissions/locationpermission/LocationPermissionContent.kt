/*
 * Paints a translucent half-disc whose flat side lies on the bottom edge of the enclosing box,
 * centered horizontally, with its radius taken from the box's maximum height in its constraints.
 */
package com.torremex.sunset.ui.screens.permissions.locationpermission

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

@Composable
fun BoxWithConstraintsScope.LocationPermissionContent() {
    Canvas(
        modifier = Modifier.fillMaxSize()
    ) {
        // Both values use integer division of pixel constraints, so a box 900 px tall and 1080 px
        // wide gives radius 300 and center 540.
        val radius = constraints.maxHeight / 3
        val horizontalCenter = constraints.maxWidth / 2

        // ARGB value with alpha 0x33, roughly 20% opacity.
        val arcColor = Color(0x33FFA500)
        // Upper half of a circle centered on the bottom edge
        drawArc(
            color = arcColor,
            startAngle = 180f, sweepAngle = 180f,
            topLeft = Offset(
                (horizontalCenter).toFloat() - radius,
                (constraints.maxHeight).toFloat() - radius
            ),
            size = Size(radius.toFloat() * 2f, radius.toFloat() * 2f),
            useCenter = true,
        )
    }
}
