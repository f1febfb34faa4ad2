package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the element 4dp below the golden hour text, centered on the golden hour icon
fun GoldenHourConstraints(
    goldenHourText: ConstrainedLayoutReference,
    goldenHourIcon: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(goldenHourText.bottom, 4.dp)
    start.linkTo(goldenHourIcon.start)
    end.linkTo(goldenHourIcon.end)
}
