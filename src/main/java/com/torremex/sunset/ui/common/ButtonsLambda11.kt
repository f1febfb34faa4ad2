package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable

/**
 * Google and Apple taps go to separate handlers, each with an empty body.
 */
internal val ButtonsLambda11: @Composable () -> Unit = {
    OtherLoginIconButtons(
        onClickGoogle = ButtonsLambda11Click1,
        onClickApple = ButtonsLambda11Click2,
    )
}
