/*
 * Draws a card body with a looping Lottie animation above the sunset temperature text, both placed
 * inside a padded ConstraintLayout. The animation is picked from five bundled raw resources by the
 * temperature band that the state's value falls into. The text shows the same value followed by a
 * degree-like sign. Placement is handed to ConstrainTopCenter and ConstrainBottomCenter, which
 * each receive one child's constraint scope.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torremex.sunset.R
import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIState
import com.torremex.sunset.ui.theme.primaryBoldDisplayM
import androidx.compose.material3.Text

@Composable
fun ColumnScope.SunsetTemperatureCardContent(
    state: SunsetPredictionUIState

) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        val (sunsetQualityTemperature, sunsetQualityIcon) = createRefs()
        // All five compositions are requested on every composition, whichever one is shown, so
        // changing band needs no new load; each may be null until its resource has been parsed.
        val sunSunnyGlobe by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.globe_sunny_animation))
        val snowingCat by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.snowman_cat_animation))
        val freezingFood by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.snowing_animation))
        val icecreamHot by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.melting_icecream_animation))
        val fallBike by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.cycling_animation))

        LottieAnimation(
            // Animation chosen by the sunset temperature range
            composition = when {
                // Branches are checked top-down with inclusive upper bounds, so 15 gives the
                // snowman cat and 20 falls past 15 to the cycling animation.
                state.sunsetTemperature <= 0 -> freezingFood
                state.sunsetTemperature <= 15 -> snowingCat
                state.sunsetTemperature <= 23 -> fallBike
                state.sunsetTemperature <= 30 -> sunSunnyGlobe
                state.sunsetTemperature > 30 -> icecreamHot
                else -> sunSunnyGlobe
            },
            modifier = Modifier
                .size(80.dp)
                .constrainAs(sunsetQualityIcon) {
                    ConstrainTopCenter(this)
                },
            iterations = LottieConstants.IterateForever
        )
        Text(
            modifier = Modifier.constrainAs(sunsetQualityTemperature) {
                ConstrainBottomCenter(this)
            },
            text = "${state.sunsetTemperature}º",
            style = primaryBoldDisplayM
        )
    }
}
