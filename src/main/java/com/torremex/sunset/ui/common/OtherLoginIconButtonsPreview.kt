package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable

/**
 * Both icon taps go to the no-op preview handler.
 */
internal val otherLoginIconButtonsPreview: @Composable () -> Unit = {
    OtherLoginIconButtons(
        onGoogleClick = SmallSunsetButtonPreviewOnClick,
        onEmailClick = SmallSunsetButtonPreviewOnClick,
    )
}
