/*
 * Shows one bottom-sheet form at a time, sign-in or sign-up, swapping between them through a
 * remembered local option that each form's callback reassigns; both forms get the same
 * navController and pass closing on to the caller's hideModal.
 */
package com.torremex.sunset.ui.screens.welcome.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavController

import com.torremex.sunset.ui.screens.signin.ui.BottomSheetSignInScreen
import com.torremex.sunset.ui.screens.signup.ui.BottomSheetSignUpScreen

@Composable
fun BottomSheetLoginScreen(
    navController: NavController,
    hideModal: () -> Unit
) {
    // Variables
    var modalOptions by remember { mutableStateOf(WelcomeScreenModalOptions.SIGN_IN) }

    // Modal
    when (modalOptions) {
        // Shown first, because the remembered option starts at SIGN_IN.
        WelcomeScreenModalOptions.SIGN_IN -> {
            BottomSheetSignInScreen(
                navController = navController,
                goToSignUpScreen = { modalOptions = WelcomeScreenModalOptions.SIGN_UP },
                hideModal = { hideModal() }
            )
        }

        // Reassigning the remembered state recomposes this function into the other branch.
        WelcomeScreenModalOptions.SIGN_UP -> {
            BottomSheetSignUpScreen(
                navController = navController,
                hideModal = { hideModal() },
                goToSignInScreen = { modalOptions = WelcomeScreenModalOptions.SIGN_IN }
            )
        }
    }
}
