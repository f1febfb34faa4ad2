/*
 * Shows the account verification screen, where the user waits to confirm their account and can
 * resend or recheck. VerifyAccountScreen reads state from a Hilt-provided view model and turns
 * taps into VerifyAccountUIEvent calls. It hands plain values and lambdas to VerifyAccountContent,
 * which draws the screen. The content switches between the waiting layout and the verified layout
 * based only on state.isVerified, with two countdown fields controlling the buttons.
 */
package com.torremex.sunset.ui.screens.verifyaccount.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torremex.sunset.R
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.SmallButtonDark
import com.torremex.sunset.ui.screens.verifyaccount.state.VerifyAccountUIEvent
import com.torremex.sunset.ui.screens.verifyaccount.state.VerifyAccountUIState
import com.torremex.sunset.ui.screens.verifyaccount.viewmodel.VerifyAccountViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineL
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.primaryMediumHeadlineS

@Composable
fun VerifyAccountScreen(
    navController: NavController,
    model: VerifyAccountViewModel = hiltViewModel(),
    pass: String
) {
    // Collects the view model's state only while the lifecycle is at least STARTED, and recomposes
    // whenever a new VerifyAccountUIState is emitted.
    val state = model.state.collectAsStateWithLifecycle()

    // Swallows back presses so the user can't leave this screen
    BackHandler {}

    VerifyAccountContent(
        credential = pass,
        state = state.value,
        resendButton = { model.onEvent(VerifyAccountUIEvent.OnResend) },
        checkButton = { model.onEvent(VerifyAccountUIEvent.OnCheck(it)) },
        navigateTo = { navController.navigate(it) }
    )

}

/**
 * Stateless layout. Every branch depends on isVerified, resendCounter and recheckCounter from the
 * state it is given, so recomposing with a new state is the only way it changes.
 */
@Composable
fun VerifyAccountContent(
    credential: String,
    state: VerifyAccountUIState,
    resendButton: () -> Unit,
    checkButton: (String) -> Unit,
    navigateTo: (String) -> Unit
) {
    val mountainsComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sunsetmountains))

    val confettiComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))

    // While the resend countdown is running, the Resend label takes the same grey as the
    // description text. For example, resendCounter 30 gives grey and resendCounter 0 gives the
    // accent colour.
    val resendButtonColor = if (state.resendCounter > 0) Color(0xFF999999) else Color(0xFFFFB600)

    // Title and description below switch together on isVerified, so the copy always matches which
    // button is shown.
    val title = if (state.isVerified) R.string.welcome_aboard else R.string.almost_done

    val description =
        if (state.isVerified) R.string.welcome_verify else R.string.verify_account_description

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomSpacer(48.dp)
        Box(
            Modifier
                .height(300.dp)
                .width(300.dp), contentAlignment = Alignment.Center
        ) {
            // The composition is null until the raw resource is parsed. Until then nothing is
            // drawn. With Int.MAX_VALUE iterations the mountains keep repeating for as long as the
            // screen is shown.
            LottieAnimation(
                composition = mountainsComposition.value,
                iterations = Int.MAX_VALUE,
                contentScale = ContentScale.Crop
            )

            // Drawn after the mountains in the same centred Box, so the confetti overlays them. It
            // plays a single time once isVerified becomes true.
            if (state.isVerified) {
                LottieAnimation(
                    composition = confettiComposition.value,
                    iterations = 1,
                    contentScale = ContentScale.Crop
                )
            }
        }
        CustomSpacer(80.dp)
        Text(
            text = stringResource(title),
            color = Color(0xFF333333),
            style = primaryBoldHeadlineL,
        )
        CustomSpacer(24.dp)
        Text(
            text = stringResource(description),
            color = Color(0xFF999999),
            textAlign = TextAlign.Center,
            style = primaryBoldHeadlineS,
        )
        // Filling the remaining height with Bottom arrangement pushes the buttons to the lower
        // edge, below the texts.
        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            if (state.isVerified) {
                SmallButtonDark(
                    onClick = { navigateTo(SunsetRoutes.MyProfileScreen.route) },
                    buttonText = R.string.continue_text, enabled = true
                )

            } else {
                // Enabled only when recheckCounter is 0. Any nonzero value disables rechecking
                // until the state brings it back to 0.
                SmallButtonDark(
                    onClick = { checkButton(credential) },
                    buttonText = R.string.im_verified, enabled = state.recheckCounter == 0
                )
                CustomSpacer(48.dp)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.not_arriving),
                        color = Color(0xFF999999),
                        style = primaryMediumHeadlineS
                    )
                    CustomSpacer(24.dp)
                    Box(
                        modifier = Modifier.clickable { resendButton() },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(R.string.resend),
                            color = resendButtonColor,
                            style = primaryMediumHeadlineS,
                        )
                    }
                    CustomSpacer(8.dp)
                    // The remaining seconds appear only during the countdown. For example,
                    // resendCounter 12 renders "(12s)", and at 0 the text is removed.
                    if (state.resendCounter > 0) {
                        val counter = "(" + state.resendCounter + "s)"
                        Text(
                            text = counter,
                            color = Color(0xFF999999),
                            style = primaryMediumHeadlineS,
                        )
                    }
                }
            }

            // Bottom margin kept under both branches, so the verified and waiting layouts sit at
            // the same distance from the edge.
            CustomSpacer(40.dp)
        }
    }
}
