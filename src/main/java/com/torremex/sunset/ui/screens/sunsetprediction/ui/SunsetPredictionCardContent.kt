/*
 * Draws the score card: a ConstraintLayout with a looping Lottie animation pinned to the top end
 * and a title beneath it. The title's quality word and the animation are both picked from the same
 * integer in scorePercentage, and reading intValue here recomposes the card when it changes. The
 * whole card is one click target whose handler comes from ShowSunsetQualityInfo.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torremex.sunset.R
import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIState
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS

/**
 * Card for the current score. Tapping anywhere opens the quality info dialog for state.sunsetScore.
 */
@Composable
fun SunsetPredictionCardContent(
    setQualityInfoDialog: (Int) -> Unit,
    state: SunsetPredictionUIState,
    scorePercentage: MutableIntState,
) {
    // Padding comes before clip and clickable, so the rounded corners and the click area cover the
    // inset box, not the outer 16dp.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .clip(shape = RoundedCornerShape(20.dp))
            .clickable(onClick = ShowSunsetQualityInfo(setQualityInfoDialog, state))
    ) {
        // The title is constrained to lottieImageRef, so both references must come from this
        // layout's scope.
        val (textRef, lottieImageRef) = createRefs()

        // Quality label for the score: up to 25 poor, 50 fair, 75 good, above that great
        val resourceResult = when {
            // Branches are checked in order, so 50 gives fair and 76 gives great, while negative
            // values fall to poor and values above 100 to great.
            scorePercentage.intValue <= 25 -> {
                R.string.poor
            }
            scorePercentage.intValue <= 50 -> {
                R.string.fair
            }
            scorePercentage.intValue <= 75 -> {
                R.string.good
            }
            else -> {
                R.string.great
            }
        }

        // All four compositions are loaded and remembered on each composition, not just the one
        // shown, and each is null until its raw resource is parsed.
        val guyPhoto by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.guy_photo_animation))
        val sadCat by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sad_cat_animation))
        val catTv by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.cat_tv_animation))
        val dogSelfie by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.dog_selfie_animation))

        // These thresholds must match the label ones above. guyPhoto is used for great, not
        // poor.
        LottieAnimation(
            when {
                // Same ladder as the label, so a score of 30 shows catTv beside the fair title.
                scorePercentage.intValue <= 25 -> sadCat
                scorePercentage.intValue <= 50 -> catTv
                scorePercentage.intValue <= 75 -> dogSelfie
                else -> guyPhoto
            },
            modifier = Modifier
                .size(80.dp)
                .constrainAs(lottieImageRef, TopEndConstraints),
            iterations = LottieConstants.IterateForever,
        )

        // The label and quality strings are joined with a fixed space, so word order does not
        // change per locale.
        val title = "${stringResource(id = resourceResult)} ${stringResource(id = R.string.quality)}"

        // Centered under the animation and cut to two lines with an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(textRef, ConstrainBelowAnimation(lottieImageRef)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = primaryBoldHeadlineS
        )
    }
}
