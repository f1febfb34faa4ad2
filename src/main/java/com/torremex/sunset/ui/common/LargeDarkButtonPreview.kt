package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import com.torremex.sunset.R

/**
 * Dark large button reusing the show-all-reviews label from largeLightButtonPreview.
 */
internal val largeDarkButtonPreview: @Composable () -> Unit = {
    LargeDarkButton(
        onClick = SmallSunsetButtonPreviewOnClick,
        textResId = R.string.show_all_reviews,
    )
}
