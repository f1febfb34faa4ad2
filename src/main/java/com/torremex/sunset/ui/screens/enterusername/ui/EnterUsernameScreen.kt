/*
 * Shows a screen where the user picks a username, with live validity feedback, a privacy dialog
 * when the state asks for one, and a continue button. The screen only reads state from
 * EnterUsernameViewModel and sends every user action back as an EnterUsernameUIEvent through
 * onEvent, so data flows one way: event in, new state out, recomposition. The state's result field
 * picks the overlay. Loading dims the screen behind a spinner. A Success whose data is "Success"
 * navigates to the home route, clears the back stack, and asks the view model to clear its state.
 */
package com.torremex.sunset.ui.screens.enterusername.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torremex.sunset.R
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.CircularLoadingDialog
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.DismissAndPositiveDialog
import com.torremex.sunset.ui.common.ErrorIcon
import com.torremex.sunset.ui.common.SmallButtonDark
import com.torremex.sunset.ui.common.SuccessIcon
import com.torremex.sunset.ui.common.UsernameTextField
import com.torremex.sunset.ui.screens.enterusername.state.EnterUsernameUIEvent
import com.torremex.sunset.ui.screens.enterusername.viewmodel.EnterUsernameViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineL
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.utils.Resource

@Composable
fun EnterUsernameScreen(
    navController: NavController,
    viewModel: EnterUsernameViewModel = hiltViewModel()
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sunwithglasses))
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen sees changes made while it was stopped only when it comes back.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val uriHandler = LocalUriHandler.current

    val scrollableState = rememberScrollState()

    // Padding comes before background, so the white fill covers only the inner area and not the 48
    // dp margin. Scroll comes last, so all the column content scrolls inside that padded area.
    val modifier = Modifier
        .fillMaxSize()
        .padding(48.dp)
        .background(Color.White)
        .verticalScroll(scrollableState)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (state.showDialog) {
            // Both buttons end by sending SetShowDialog(false), so the dialog closes whichever one
            // is pressed. The read-policies button first opens the policy page through the URI
            // handler. Only the positive button sends AcceptDialogClicked.
            DismissAndPositiveDialog(
                onDismiss = { viewModel.onEvent(EnterUsernameUIEvent.SetShowDialog(false)) },
                titleResId = R.string.privacy_dialog_title,
                descriptionResId = R.string.privacy_dialog_description,
                positiveButtonTextResId = R.string.accept_policies,
                dismissButtonTextResId = R.string.read_policies,
                iconResId = R.drawable.sunset_vectorial_art_01,
                onDismissButtonClick = {
                    val url = "https://privacy.example/index.php/privacy-policy/"

                    uriHandler.openUri(url)

                    viewModel.onEvent(EnterUsernameUIEvent.SetShowDialog(false))
                },
                onPositiveButtonClick = {
                    viewModel.onEvent(EnterUsernameUIEvent.AcceptDialogClicked)
                    viewModel.onEvent(EnterUsernameUIEvent.SetShowDialog(false))
                }
            )
        }

        CustomSpacer(size = 48.dp)
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .height(250.dp)
                .width(250.dp),
            iterations = LottieConstants.IterateForever
        )
        CustomSpacer(size = 8.dp)

        Text(
            text = stringResource(id = R.string.choose_username),
            color = Color(0xFF333333),
            style = primaryBoldHeadlineL
        )

        CustomSpacer(size = 24.dp)

        Text(
            text = stringResource(id = R.string.choose_username_subtitle),
            color = Color(0xFF999999),
            textAlign = TextAlign.Center,
            style = primaryBoldHeadlineS
        )

        CustomSpacer(size = 40.dp)

        // The field is disabled while the result is Loading, so the name cannot change during a
        // request. Errors show only for non-blank names. A blank invalid name shows no error, "ab"
        // while invalid shows username_rules, and a taken name shows user_already_exists instead
        // of the rules text.
        UsernameTextField(
            username = state.username,
            updateUsername = { viewModel.onEvent(EnterUsernameUIEvent.UsernameChanged(it)) },
            enabled = state.result !is Resource.Loading,
            isError = (state.usernameTakenError || !state.isValid) && state.username.isNotBlank(),
            errorTextId = if (state.usernameTakenError) R.string.user_already_exists else R.string.username_rules,
            trailingIcon = {
                if (state.isValid) {
                    // The icon shows success when valid, error when invalid and non-blank, and
                    // nothing when blank.
                    SuccessIcon()
                } else if (state.username.isNotBlank()) {
                    ErrorIcon()
                }
            }
        )

        CustomSpacer(size = 24.dp)

        // Enabled only by isValid; usernameTakenError is not checked here.
        SmallButtonDark(
            onClick = {
                viewModel.onEvent(EnterUsernameUIEvent.ContinueClicked)
            },
            buttonText = R.string.continue_text,
            enabled = state.isValid,
        )
    }

    // This block sits after the column, so the Loading overlay is drawn on top of the form. Error
    // and any other case add nothing.
    when (val result = state.result) {
        is Resource.Error -> {
        }

        is Resource.Loading -> {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The black layer at alpha 0.3 dims the form rather than hiding it. The
                // pointerInput block is empty, so the layer is a pointer target that does nothing
                // with events.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                        .pointerInput(Unit) { },
                    contentAlignment = Alignment.Center
                ) {
                    CircularLoadingDialog()
                }
            }
        }

        is Resource.Success -> {
            // Only data equal to exactly "Success" navigates. Null or any other string leaves the
            // screen in place.
            if (result.data != null && result.data == "Success") {

                // Keyed on result.data, so the effect launches once for this value instead of on
                // every recomposition.
                LaunchedEffect(key1 = result.data) {
                    navController.navigate(SunsetRoutes.HomeScreen.route) {
                        // popUpTo the graph id with inclusive set removes every graph entry below
                        // the home destination, so back from home does not return to this screen.
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                    }
                }

                // This is sent straight from composition, not from inside the effect. It fires
                // whenever this branch is composed with a "Success" result.
                viewModel.onEvent(EnterUsernameUIEvent.ClearState)
            }
        }

        else -> {
        }
    }

}
