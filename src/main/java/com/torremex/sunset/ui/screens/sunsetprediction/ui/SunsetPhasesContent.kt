/*
 * Draws the three sunset phase columns of the prediction screen inside a ConstraintLayout the
 * caller owns, given that layout's scope, a callback that opens a phase info dialog and the
 * current prediction state. Content resets the scope, loads three Lottie animations from raw
 * resources, then creates nine references and places each icon box, title and time against them.
 * The times come from state.sunsetTimeInformation.results; while a time is blank its text shows a
 * shimmer background at a 30dp minimum width as a loading placeholder. Tapping a box calls
 * setPhasesInfoDialog, which the screen uses to show PhasesInfoDialog.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torremex.sunset.R
import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIState
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldHeadLineS
import com.torremex.sunset.utils.convertHourToMilitaryFormat
import com.torremex.sunset.utils.shimmerBrush

/**
 * Lays out three columns (sunset, golden hour, blue hour) inside the caller's ConstraintLayout
 * scope. Each column has a tappable icon, a title and a time.
 */
class SunsetPhasesContent(
    private val scope: ConstraintLayoutScope,
    private val setPhasesInfoDialog: (String) -> Unit,
    private val state: SunsetPredictionUIState
) {
    /**
     * Must run inside the content lambda of the ConstraintLayout whose scope was passed in, as the
     * prediction screen does with its nested layout, since every ref and constrainAs here belongs
     * to that scope.
     */
    @Composable
    fun Content() {
        with(scope) {
            // Clears refs and constraints from the previous composition; without it, recomposition
            // would keep adding refs on top of the old ones.
            reset()

            // Each result is read through .value. Until the raw resource is parsed it holds no
            // composition and the box stays empty.
            val sunCompositionResult = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.sun_vector_animation)
            )
            // rememberLottieComposition keeps its parsed result across recompositions, so the raw
            // files are not parsed again on each pass.
            val moonCompositionResult = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.moon_vector_animation)
            )
            val goldenHourAnimationResult = rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.golden_hour_animation)
            )

            // Each column gets three refs: icon box, title and value.
            val (sun, sunset, sunsetValue) = createRefs()
            val (gold, goldTitle, goldValue) = createRefs()
            val (blue, blueTitle, blueValue) = createRefs()

            // Modifier order here is size, clip, clickable, so the tap ripple stays inside the
            // 20dp rounded corners of the 80dp box.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .clickable(onClick = SunsetPhaseInfoClick(setPhasesInfoDialog))
                    .constrainAs(sun) {
                        // Top of the parent and 32dp in from its start, making this the leftmost
                        // column.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, 32.dp)
                    },
                contentAlignment = Alignment.TopStart

            ) {
                // fillMaxSize makes the animation span the whole 80dp box, and IterateForever
                // keeps it looping.
                LottieAnimation(
                    composition = sunCompositionResult.value,
                    modifier = Modifier.fillMaxSize(),
                    iterations = LottieConstants.IterateForever
                )
            }
            Text(
                text = stringResource(R.string.sunset),
                style = secondaryRegularBodyM,
                modifier = Modifier.constrainAs(sunset) {
                    // The title starts 16dp inside the 80dp icon box and overlaps it. It is
                    // declared after the box, so it draws on top.
                    top.linkTo(sun.top, 16.dp)
                    start.linkTo(sun.start)
                    end.linkTo(sun.end)
                }
            )
            // The raw sunset time goes through convertHourToMilitaryFormat; while it is blank,
            // shimmerBrush draws the loading background and defaultMinSize keeps the text at least
            // 30dp wide so the shimmer stays visible.
            Text(
                text = convertHourToMilitaryFormat(state.sunsetTimeInformation.results.sunset),
                style = secondarySemiBoldHeadLineS,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .constrainAs(sunsetValue) {
                        // 4dp below the title; linking start and end to the icon box centres the
                        // time under that box.
                        top.linkTo(sunset.bottom, 4.dp)
                        start.linkTo(sun.start)
                        end.linkTo(sun.end)
                    }
                    .defaultMinSize(minWidth = 30.dp)
                    .background(shimmerBrush(showShimmer = state.sunsetTimeInformation.results.sunset.isBlank()))
            )
            // This box passes the key golden_hour straight to the callback, while the sun and moon
            // boxes go through click objects that wrap it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .clickable { setPhasesInfoDialog("golden_hour") }
                    .size(80.dp)
                    .constrainAs(gold) {
                        // Top of the parent, like the other two icon boxes, so all three columns
                        // share one top line.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end, 32.dp)
                        // Linking both start and end with equal 32dp margins centres this box
                        // between the other two icons.
                        start.linkTo(parent.start, 32.dp)
                    },
                contentAlignment = Alignment.Center
            ) {
                // A 50dp animation centred in the 80dp box leaves 15dp on each side.
                // reverseOnRepeat plays it forward, then backward.
                LottieAnimation(
                    composition = goldenHourAnimationResult.value,
                    modifier = Modifier.size(50.dp),
                    iterations = LottieConstants.IterateForever,
                    reverseOnRepeat = true,
                    alignment = Alignment.Center
                )
            }
            // Same pattern as the sunset title: 16dp down from the box top and centred across its
            // width.
            Text(
                text = stringResource(R.string.golden_hour),
                style = secondaryRegularBodyM,
                modifier = Modifier.constrainAs(goldTitle) {
                    top.linkTo(gold.top, 16.dp)
                    start.linkTo(gold.start)
                    end.linkTo(gold.end)
                }
            )
            // Uses the golden_hour field; placement comes from GoldenHourConstraints, given the
            // title and box refs, rather than an inline block like the other two times.
            Text(
                text = convertHourToMilitaryFormat(state.sunsetTimeInformation.results.golden_hour),
                style = secondarySemiBoldHeadLineS,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .constrainAs(goldValue, GoldenHourConstraints(goldTitle, gold))
                    .defaultMinSize(minWidth = 30.dp)
                    .background(shimmerBrush(showShimmer = state.sunsetTimeInformation.results.golden_hour.isBlank()))

            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .clickable(onClick = BlueHourPhaseInfoClick(setPhasesInfoDialog))
                    .size(80.dp)
                    .constrainAs(blue) {
                        // Only end is linked, 32dp from the parent end, which makes this the
                        // rightmost column.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end, 32.dp)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The moon animation fills its box and loops like the sun one, without reversing.
                LottieAnimation(
                    composition = moonCompositionResult.value,
                    modifier = Modifier.fillMaxSize(),
                    iterations = LottieConstants.IterateForever,
                )
            }
            Text(
                text = stringResource(R.string.blue_hour),
                style = secondaryRegularBodyM,
                modifier = Modifier.constrainAs(blueTitle) {
                    // 16dp down from the top of the moon box and centred across it, matching the
                    // other titles.
                    top.linkTo(blue.top, 16.dp)
                    start.linkTo(blue.start)
                    end.linkTo(blue.end)
                }
            )
            // The blue-hour column shows the dusk time.
            Text(
                text = convertHourToMilitaryFormat(state.sunsetTimeInformation.results.dusk),
                style = secondarySemiBoldHeadLineS,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .constrainAs(blueValue) {
                        // Same spacing as the sunset time: 4dp below its title and centred under
                        // the box.
                        top.linkTo(blueTitle.bottom, 4.dp)
                        start.linkTo(blue.start)
                        end.linkTo(blue.end)
                    }
                    .defaultMinSize(minWidth = 30.dp)
                    .background(shimmerBrush(showShimmer = state.sunsetTimeInformation.results.dusk.isBlank()))
            )

        }
    }

}
