/*
 * Draws the sign-in bottom sheet and connects it to SignInViewModel. The outer composable collects
 * the model's state and turns each user action into a SignInUIEvent. The inner composable draws
 * the form from that state and reacts to the sign-in result. Data moves one way: typed text goes
 * to the model as events, the model emits a new SignInUIState, and recomposition redraws the
 * fields, error flags and button. The result in signInState shows a touch-blocking overlay while
 * loading, navigates on success and toasts on error; success with data and error both then send
 * ClearSignInState so the result is not handled again.
 */
package com.torremex.sunset.ui.screens.signin.ui

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.CardHandler
import com.torremex.sunset.ui.common.CardSubtitle
import com.torremex.sunset.ui.common.CardTitle
import com.torremex.sunset.ui.common.CircularLoadingDialog
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.EmailTextField
import com.torremex.sunset.ui.common.ForgotPasswordText
import com.torremex.sunset.ui.common.OtherLoginIconButtons
import com.torremex.sunset.ui.common.OtherLoginMethodsSection
import com.torremex.sunset.ui.common.PasswordTextField
import com.torremex.sunset.ui.common.SmallButtonDark
import com.torremex.sunset.ui.screens.signin.state.SignInUIEvent
import com.torremex.sunset.ui.screens.signin.state.SignInUIState
import com.torremex.sunset.ui.screens.signin.viewmodel.SignInViewModel
import com.torremex.sunset.utils.BackPressHandler
import com.torremex.sunset.utils.Resource

/**
 * Fraction of the screen height the card takes; a screen 800dp tall gives a card 800 × 0.67 =
 * 536dp high.
 */
const val CARD_HEIGHT = 0.67

@Composable
fun BottomSheetSignInScreen(
    navController: NavController,
    model: SignInViewModel = hiltViewModel(),
    goToSignUpScreen: () -> Unit,
    hideModal: () -> Unit,
) {
    // Collection follows the lifecycle, so updates are not gathered while the screen is in the
    // background; each new state triggers recomposition.
    val state by model.state.collectAsStateWithLifecycle()
    // A back press is routed to hideModal, so it closes the sheet rather than taking the default
    // back action.
    BackPressHandler { hideModal() }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height((LocalConfiguration.current.screenHeightDp * CARD_HEIGHT).dp),
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFB600))
    ) {
        // The content receives only the state and plain callbacks, each mapping to one
        // SignInUIEvent or navigation call, so it never touches the view model itself.
        BottomSheetSignInContent(
            state = state,
            updateEmail = { value ->
                model.onEvent(
                    SignInUIEvent.UpdateEmail(value)
                )
            },
            updatePassword = { value ->
                model.onEvent(
                    SignInUIEvent.UpdatePassword(value)
                )
            },
            goToSignUpScreen = goToSignUpScreen,
            navigateTo = { screen ->
                navController.navigate(screen)
            },
            signInButton = { model.onEvent(SignInUIEvent.SignInIntent) },
            clearSignInState = { model.onEvent(SignInUIEvent.ClearSignInState) },
            hideModal = { hideModal() },
            navController = navController)
    }
}

@Composable
fun BottomSheetSignInContent(
    state : SignInUIState,
    updateEmail: (String) -> Unit,
    updatePassword: (String) -> Unit,
    goToSignUpScreen: () -> Unit,
    navigateTo: (String) -> Unit,
    signInButton: () -> Unit,
    clearSignInState: () -> Unit,
    hideModal: () -> Unit,
    navController: NavController
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(horizontal = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomSpacer(size = 8.dp)
        CardHandler()
        CustomSpacer(size = 16.dp)
        CardTitle(titleId = R.string.welcome_back)
        CardSubtitle(subTitleId = R.string.enter_details_below)
        CustomSpacer(size = 16.dp)
        // Since && binds tighter than ||, the field is red when a non-blank email fails
        // validation, or when the credentials were rejected; a blank email never shows the format
        // error. When the credentials are rejected, the email field gets no error text, and the
        // message shows under the password instead.
        EmailTextField(
            email = state.email,
            updateEmail = updateEmail,
            isError = !state.isValidEmail && state.email.isNotBlank() || state.invalidCredentials,
            errorTextId = if (!state.invalidCredentials) R.string.not_valid_email_error else null)
        CustomSpacer(size = 16.dp)
        PasswordTextField(
            password = state.password,
            updatePassword = updatePassword,
            isError = state.invalidCredentials,
            errorTextId = if (state.invalidCredentials) R.string.invalid_email_or_password else null
        )
        CustomSpacer(size = 24.dp)
        // The button stays disabled until the model reports the whole form as valid.
        SmallButtonDark(onClick = signInButton, buttonText = R.string.sign_in, enabled = state.isValidForm)
        CustomSpacer(size = 16.dp)
        ForgotPasswordText(clickButton = { navigateTo(SunsetRoutes.LostPasswordScreen.route) })
        CustomSpacer(size = 40.dp)
        OtherLoginMethodsSection(idText = R.string.not_registered_yet_signup_with)
        CustomSpacer(size = 24.dp)
        OtherLoginIconButtons(onGoogleClick = hideModal, onEmailClick = goToSignUpScreen)

    }

    // The result is inspected on every recomposition, so each branch ends by clearing it; idle and
    // any other states draw nothing extra.
    when(state.signInState){
        is Resource.Loading -> {
            // A 30% black overlay dims the form while the request runs.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .pointerInput(Unit) {}, // Aquesta linia captura els esdeveniments de toc i els "absorbeix" dins del Box
                contentAlignment = Alignment.TopCenter
            ) {
                CircularLoadingDialog()
            }
        }
        is Resource.Success -> {
            state.signInState.data?.let { user ->
                if (user.user!!.isEmailVerified) {
                    // Keying the effect on the result data makes the navigation run once per
                    // result rather than on every recomposition.
                    LaunchedEffect(state.signInState.data) {
                        navController.navigate(SunsetRoutes.MyProfileScreen.route) {
                            popUpTo(navController.graph.id) {
                                inclusive = true
                            }
                        }
                    }
                    // Runs during composition, right after the effect is scheduled, and resets
                    // signInState so this result is not processed again.
                    clearSignInState()
                } else {
                    // Unverified accounts go to the verification route, with the typed password
                    // carried in the route string, encoded so that "/", "?" or "%" in it survive.
                    LaunchedEffect(state.signInState.data) {
                        navigateTo("verify_account_screen/pass=${Uri.encode(state.password)}")
                    }
                    clearSignInState()
                }
            }
        }
        is Resource.Error -> {
            // The toast is raised directly from composition, and the ClearSignInState that follows
            // moves the state on, so it appears once per error.
            Box(contentAlignment = Alignment.Center) {
                Toast.makeText(context, state.signInState.message.toString(), Toast.LENGTH_SHORT)
                    .show()
            }
            clearSignInState()
        }
        else -> {}
    }

}
