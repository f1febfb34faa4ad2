/*
 * Which form the welcome bottom sheet shows: sign-in or sign-up.
 */
package com.torremex.sunset.ui.screens.welcome.ui

enum class WelcomeScreenModalOptions {
    SIGN_IN, SIGN_UP
}
