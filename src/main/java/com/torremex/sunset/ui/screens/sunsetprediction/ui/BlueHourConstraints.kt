package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the element below the blue hour icon, centered on it
fun BlueHourConstraints(
    blueHourIcon: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(blueHourIcon.bottom)
    start.linkTo(blueHourIcon.start)
    end.linkTo(blueHourIcon.end)
}
