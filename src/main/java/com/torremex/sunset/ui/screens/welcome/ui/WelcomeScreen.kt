/*
 * Shows the welcome screen with three ways in: Google sign-in through an activity-result launcher,
 * email login in a modal bottom sheet, and guest sign-in. Button presses become events on
 * WelcomeViewModel, whose state drives a loading overlay and an effect that reacts to a finished
 * sign-in. On success the effect picks the next route, clears the sign-in state and navigates. On
 * error it shows a toast and clears the state. Clearing matters because the effect reruns for
 * every new signInState, and the cleared value matches neither branch.
 */
package com.torremex.sunset.ui.screens.welcome.ui

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.torremex.sunset.R
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.CircularLoadingDialog
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.LargeDarkButton
import com.torremex.sunset.ui.common.LargeLightButton
import com.torremex.sunset.ui.common.SubTitle
import com.torremex.sunset.ui.screens.welcome.state.WelcomeUIEvent
import com.torremex.sunset.ui.screens.welcome.viewmodel.WelcomeViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineL
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WelcomeScreen(
    navController: NavController,
    viewModel: WelcomeViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // With half-expansion skipped, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val googleSignInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        try {
            // getResult throws ApiException when the sign-in failed or was cancelled, which sends
            // control to the catch block.
            val account = GoogleSignIn.getSignedInAccountFromIntent(it.data).getResult(ApiException::class.java)
            viewModel.onEvent(WelcomeUIEvent.HandleGoogleSignInResult(account))
        } catch (e: ApiException) {
            // Turns off the overlay that the Google button switched on before launching.
            viewModel.onEvent(WelcomeUIEvent.ShowLoading(false))
        }
    }

    // Keyed on signInState, so it restarts whenever a new value arrives; Loading values pass both
    // branches untouched.
    LaunchedEffect(state.signInState) {
        val signInState = state.signInState
        if (signInState is Resource.Success && signInState.data != null) {
            // A first Google sign-in still needs a username; guests and known users go home.
            val route = if (signInState.data.additionalUserInfo?.isNewUser == true && !signInState.data.user!!.isAnonymous) {
                SunsetRoutes.EnterUsernameScreen.route
            } else {
                SunsetRoutes.HomeScreen.route
            }
            // Reset first so this result is handled once: the cleared Success(null) fails the data
            // check above.
            viewModel.onEvent(WelcomeUIEvent.ClearSignInState)
            navController.navigate(route) {
                // The inclusive pop removes the welcome screen too, so going back from the next
                // screen does not return here.
                popUpTo(SunsetRoutes.WelcomeScreen.route) { inclusive = true }
            }
        } else if (signInState is Resource.Error) {
            // Shows the error's message; clearing afterwards leaves a value that both branches
            // ignore.
            Toast.makeText(context, signInState.message, Toast.LENGTH_SHORT).show()
            viewModel.onEvent(WelcomeUIEvent.ClearSignInState)
        }
    }

    // The screen is the sheet layout's body, so the login sheet opens over it and a scrim covers
    // it while open.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        sheetContent = {
            // Only while shown: the sheets' own back handlers would otherwise take every back press.
            if (sheetState.isVisible || sheetState.targetValue != ModalBottomSheetValue.Hidden) {
                // The login content gets the nav controller and a callback that hides the sheet in
                // the remembered scope.
                BottomSheetLoginScreen(navController) { scope.launch { sheetState.hide() } }
            } else {
                // A 1 dp placeholder takes the login content's place while the sheet is hidden and
                // not heading anywhere else.
                Spacer(Modifier.height(1.dp))
            }
        }
    ) {
        // The loading overlay is the Box's last child, so it draws on top of the centred column.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.sunset_illustration_01),
                    contentDescription = stringResource(R.string.sunset_art_image_description),
                    modifier = Modifier.size(200.dp)
                )
                CustomSpacer(24.dp)
                Text(
                    text = stringResource(R.string.we_are_sunset),
                    style = primaryBoldHeadlineL,
                    textAlign = TextAlign.Center
                )
                CustomSpacer(8.dp)
                SubTitle()
                CustomSpacer(32.dp)
                // Loading shows first, then the Google sign-in intent from the view model's client
                // starts; its result returns to the launcher above.
                LargeLightButton(
                    onButtonClick = {
                        viewModel.onEvent(WelcomeUIEvent.ShowLoading(true))
                        googleSignInLauncher.launch(viewModel.googleSignInClient.signInIntent)
                    },
                    uiElementTextResId = R.string.btn_continue_google,
                    modifier = Modifier.fillMaxWidth()
                )
                CustomSpacer(12.dp)
                // Only opens the sheet; email login happens in the sheet's content.
                LargeLightButton(
                    onButtonClick = { scope.launch { sheetState.show() } },
                    uiElementTextResId = R.string.btn_continue_email,
                    modifier = Modifier.fillMaxWidth()
                )
                CustomSpacer(12.dp)
                // Guest sign-in needs no extra screen; the effect above handles its result like
                // any other.
                LargeDarkButton(
                    onClick = { viewModel.onEvent(WelcomeUIEvent.SignInAsGuest) },
                    textResId = R.string.btn_continue_without_sign_in,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            if (state.isLoading) {
                Box(modifier = Modifier.align(Alignment.Center)) { CircularLoadingDialog() }
            }
        }
    }
}
