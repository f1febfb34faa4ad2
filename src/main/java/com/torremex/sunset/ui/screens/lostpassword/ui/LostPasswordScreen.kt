/*
 * Shows the lost-password screen, where the user types an email and asks for a reset link.
 * LostPasswordScreen links the view model to LostPasswordContent, which keeps the typed email and
 * a sent flag in local state. Each keystroke sends a ValidateForm event, and the view model's
 * isValidForm comes back through state to drive the field icon and the send button. Pressing send
 * emits ResetPasswordWithEmailIntent, locks the field and swaps the button for a confirmation
 * snackbar.
 */
package com.torremex.sunset.ui.screens.lostpassword.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.EmailTextField
import com.torremex.sunset.ui.common.ErrorIcon
import com.torremex.sunset.ui.common.SmallButtonDark
import com.torremex.sunset.ui.common.SuccessIcon
import com.torremex.sunset.ui.screens.lostpassword.state.LostPasswordUIEvent
import com.torremex.sunset.ui.screens.lostpassword.viewmodel.LostPasswordViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineL
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS

@Composable
fun LostPasswordScreen(
    navController: NavController,
    model: LostPasswordViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and only isValidForm from this state
    // reaches the content.
    val state by model.state.collectAsStateWithLifecycle()
    // The arguments are positional, so their order must match LostPasswordContent's signature:
    // validity, send, validate, navigate.
    LostPasswordContent(
        state.isValidForm,
        { email ->
            model.onEvent(
                LostPasswordUIEvent.ResetPasswordWithEmailIntent(
                    email
                )
            )
        },
        { email -> model.onEvent(LostPasswordUIEvent.ValidateForm(email)) },
        { navController.navigate(it) }
    )
}

/**
 * Email text and the sent flag use remember, not rememberSaveable, so both reset when the
 * composable leaves composition or the activity is recreated.
 */
@Composable
fun LostPasswordContent(
    isValidForm: Boolean,
    sendButton: (String) -> Unit,
    validateForm: (String) -> Unit,
    navigateTo: (String) -> Unit
) {
    // The composition is null until the raw resource loads, and until then the animation draws
    // nothing.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sunsetlighthouse))
    val emailValue = remember { mutableStateOf("") }
    val buttonClicked = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomSpacer(size = 16.dp)
        // Remembering the lambda with navigateTo as its key keeps the same instance across
        // recompositions until the callback itself changes.
        IconButton(
            onClick = remember(navigateTo) { { navigateTo(SunsetRoutes.WelcomeScreen.route) } },
            modifier = Modifier.align(Alignment.Start)
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.go_back))
        }
        CustomSpacer(size = 48.dp)
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .height(250.dp)
                .width(250.dp),
            iterations = LottieConstants.IterateForever
        )
        CustomSpacer(size = 80.dp)
        Text(
            text = stringResource(id = R.string.lost_password),
            color = Color(0xFF333333),
            style = primaryBoldHeadlineL
        )
        CustomSpacer(size = 24.dp)
        Text(
            text = stringResource(id = R.string.lost_password_enter_email),
            color = Color(0xFF999999),
            textAlign = TextAlign.Center,
            style = primaryBoldHeadlineS
        )
        CustomSpacer(size = 40.dp)
        // The local state is written before validation is requested, so the field shows the new
        // text at once. The validity result arrives only on a later recomposition through
        // isValidForm.
        EmailTextField(
            email = emailValue.value,
            updateEmail = remember(emailValue, validateForm) {
                {
                    emailValue.value = it
                    validateForm(emailValue.value)
                }
            },
            trailingIcon = {
                if (isValidForm) {
                    SuccessIcon()
                } else {
                    if (emailValue.value.isBlank()) {
                        // No icon while the field is empty
                    } else {
                        ErrorIcon()
                    }
                }
            },
            enabled = !buttonClicked.value
        )
        CustomSpacer(size = 24.dp)

        // Filling the remaining height with bottom arrangement pins the button or snackbar to the
        // bottom of the screen.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No path here resets buttonClicked to false, so after one send the snackbar stays and
            // the email field stays disabled.
            if (buttonClicked.value) {
                Snackbar(
                    containerColor = Color(0xFFFFB600)
                ) {
                    Text(stringResource(R.string.lost_password_email_sent), color = Color(0xFF333333))
                }
            } else {
                // The button is clickable only while the view model reports the current email as
                // valid.
                SmallButtonDark(
                    onClick = remember(sendButton, emailValue, buttonClicked) {
                        {
                            // emailValue is read when the click happens, so the latest typed text
                            // is sent before the flag hides the button.
                            sendButton(emailValue.value)
                            buttonClicked.value = true
                        }
                    },
                    buttonText = R.string.send_link,
                    enabled = isValidForm,
                )
            }
            CustomSpacer(size = 24.dp)
        }
    }
}
