/*
 * Renders a sign-up form inside a bottom sheet card and relays field edits, dialog visibility and
 * sign-up requests to SignUpViewModel as SignUpUIEvent values. BottomSheetSignUpScreen collects
 * the model's state and builds the callbacks, while BottomSheetSignUpContent holds no state of its
 * own and draws only from the SignUpUIState it receives. Pressing sign up first opens a privacy
 * dialog, and only accepting that dialog sends SignUpIntent. While signUpState is Loading, a
 * translucent overlay with a spinner sits over the form. On Success with data, the content
 * navigates to account verification and then asks the model to clear that state.
 */
package com.torremex.sunset.ui.screens.signup.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.ui.common.CardHandler
import com.torremex.sunset.ui.common.CardSubtitle
import com.torremex.sunset.ui.common.CardTitle
import com.torremex.sunset.ui.common.CircularLoadingDialog
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.DismissAndPositiveDialog
import com.torremex.sunset.ui.common.EmailTextField
import com.torremex.sunset.ui.common.ErrorIcon
import com.torremex.sunset.ui.common.OtherLoginIconButtons
import com.torremex.sunset.ui.common.OtherLoginMethodsSection
import com.torremex.sunset.ui.common.PasswordTextField
import com.torremex.sunset.ui.common.SmallButtonDark
import com.torremex.sunset.ui.common.SuccessIcon
import com.torremex.sunset.ui.common.UsernameTextField
import com.torremex.sunset.ui.screens.signin.ui.CARD_HEIGHT
import com.torremex.sunset.ui.screens.signup.state.SignUpUIEvent
import com.torremex.sunset.ui.screens.signup.state.SignUpUIState
import com.torremex.sunset.ui.screens.signup.viewmodel.SignUpViewModel
import com.torremex.sunset.utils.BackPressHandler
import com.torremex.sunset.utils.Resource

/**
 * Opened by the privacy dialog's dismiss button, the one labelled with the read-policies text.
 */
const val POLICIES_URL = "https://app.example/index.php/privacy-policy/"

@Composable
fun BottomSheetSignUpScreen(
    navController: NavController,
    model: SignUpViewModel = hiltViewModel(),
    goToSignInScreen: () -> Unit,
    hideModal: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates stop arriving while the screen is stopped.
    val state by model.state.collectAsStateWithLifecycle()
    // The back action given to BackPressHandler closes the sheet through hideModal rather than
    // acting on navController.
    BackPressHandler {
        hideModal()
    }
    // The height is a fraction of the screen height. With a factor f on an 800 dp tall screen, the
    // card is 800·f dp tall.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height((LocalConfiguration.current.screenHeightDp * CARD_HEIGHT).dp),
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        backgroundColor = Color(color = 0xFFFFB600)
    ) {
        // Each field callback wraps its value in the matching SignUpUIEvent. acceptDialogClicked
        // is the only callback here that sends SignUpIntent.
        BottomSheetSignUpContent(
            state = state,
            updateEmail = { email: String ->
                model.onEvent(SignUpUIEvent.UpdateEmail(email = email))
            },
            updatePassword = { password ->
                model.onEvent(SignUpUIEvent.UpdatePassword(password = password))
            },
            updateUsername = { username ->
                model.onEvent(SignUpUIEvent.UpdateUsername(username = username))
            },
            goToSignInScreen = goToSignInScreen,
            acceptDialogClicked = {
                model.onEvent(SignUpUIEvent.SignUpIntent)
            },
            navigateTo = { navController.navigate(it) },
            clearSignUpState = { model.onEvent(SignUpUIEvent.ClearSignUpState) },
            setShowDialog = {
                model.onEvent(SignUpUIEvent.SetShowDialog(show = it))
            },
            hideModal = hideModal
        )
    }
}

@Composable
fun BottomSheetSignUpContent(
    state: SignUpUIState,
    updateEmail: (String) -> Unit,
    updatePassword: (String) -> Unit,
    updateUsername: (String) -> Unit,
    goToSignInScreen: () -> Unit,
    acceptDialogClicked: () -> Unit,
    navigateTo: (String) -> Unit,
    clearSignUpState: () -> Unit,
    setShowDialog: (Boolean) -> Unit,
    hideModal: () -> Unit,
) {
    val context = LocalContext.current
    val handler = LocalUriHandler.current
    // Dialog visibility lives in the model's state and changes only through setShowDialog. Both
    // buttons run their action and then close the dialog.
    if (state.showDialog) {
        DismissAndPositiveDialog(
            onDismiss = setShowDialog,
            titleResId = R.string.privacy_dialog_title,
            descriptionResId = R.string.privacy_dialog_description,
            positiveButtonTextResId = R.string.accept_policies,
            dismissButtonTextResId = R.string.read_policies,
            iconResId = R.drawable.sunset_vectorial_art_01,
            onDismissButtonClick = {
                handler.openUri(POLICIES_URL)
                setShowDialog(false)
            },
            onPositiveButtonClick = {
                acceptDialogClicked()
                setShowDialog(false)
            }
        )
    }
    Column(
        modifier = Modifier.padding(horizontal = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomSpacer(size = 8.dp)
        CardHandler()
        CustomSpacer(size = 16.dp)
        CardTitle(
            titleId = R.string.get_started
        )
        CardSubtitle(subTitleId = R.string.no_day_without_sunset)
        CustomSpacer(size = 8.dp)
        // The field is flagged when the email is non-blank but invalid, or when the address is
        // already in use whatever its format. A blank field shows neither an error nor an icon
        // unless it is marked in use. A valid address that is already taken shows the error icon
        // with the already-used text, because emailAlreadyInUse takes priority in errorTextId.
        EmailTextField(
            email = state.email,
            updateEmail = updateEmail,
            isError = (!state.isEmailValid && !state.email.isNullOrBlank()) || state.emailAlreadyInUse,
            errorTextId = if (state.emailAlreadyInUse) R.string.email_already_used else R.string.not_valid_email_error,
            trailingIcon = {
                if (state.isEmailValid && !state.emailAlreadyInUse) {
                    SuccessIcon()
                } else if (!state.email.isNullOrBlank()) {
                    ErrorIcon()
                }
            }
        )
        CustomSpacer(size = 16.dp)
        // Only the length is checked here. A 6-character password is flagged, a 7-character one is
        // not, and a blank one is never flagged.
        PasswordTextField(
            password = state.password,
            updatePassword = updatePassword,
            isError = (!state.password.isNullOrBlank() && state.password.length < 7),
            errorTextId = R.string.not_valid_password,
            { Icon(painterResource(id = R.drawable.help_icon), null) }
        )
        CustomSpacer(size = 16.dp)
        // Follows the same rules as the email field. usernameAlreadyInUse both forces the error
        // and selects the already-exists text over the invalid-username text.
        UsernameTextField(
            username = state.username,
            updateUsername = updateUsername,
            isError = (!state.isUsernameValid && !state.username.isNullOrBlank()) || state.usernameAlreadyInUse,
            trailingIcon = {
                if (state.isUsernameValid && !state.usernameAlreadyInUse) {
                    SuccessIcon()
                } else if (!state.username.isNullOrBlank()) {
                    ErrorIcon()
                }
            },
            errorTextId = if (state.usernameAlreadyInUse) R.string.user_already_exists else R.string.not_valid_username
        )
        CustomSpacer(24.dp)
        // The button does not sign up directly; it only opens the privacy dialog. It stays
        // disabled while the form is invalid or while either the email or the username is known to
        // be taken.
        SmallButtonDark(
            onClick = {
                setShowDialog(true)
            },
            buttonText = R.string.sign_up,
            enabled = state.isValidForm && !state.usernameAlreadyInUse && !state.emailAlreadyInUse
        )
        CustomSpacer(16.dp)
        OtherLoginMethodsSection(R.string.already_have_an_account)
        CustomSpacer(8.dp)
        OtherLoginIconButtons(hideModal, goToSignInScreen)
    }
    // This runs after the Column, so anything drawn here is emitted on top of the form. Any state
    // other than Loading or Success, including an error, adds nothing.
    when (state.signUpState) {
        is Resource.Loading -> {
            // fillMaxSize with a 30% black background dims the whole card. The spinner is aligned
            // at the top centre.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.3f)) // Translucent overlay
                    .pointerInput(Unit) { },
                contentAlignment = Alignment.TopCenter
            ) {
                CircularLoadingDialog()
            }
        }

        is Resource.Success -> {
            // A Success without data starts no effect and leaves the sheet as it is. The effect is
            // keyed on the data, so it restarts only if a different result arrives while the
            // branch is still composed.
            if (state.signUpState.data != null) {
                LaunchedEffect(state.signUpState.data) {
                    // Navigate before clearing the sign-up state. Clearing moves signUpState off
                    // Success, so this branch and its effect leave composition and the navigation
                    // does not run again.
                    // Encoded, so that "/", "?" or "%" in the password survive the route.
                    navigateTo("verify_account_screen/pass=" + Uri.encode(state.password))
                    clearSignUpState()
                }
            }
        }

        else -> {}
    }
}
