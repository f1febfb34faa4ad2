/*
 * Preview lambda that shows LargeLightButton with the show-all-reviews label; this button takes
 * onButtonClick and uiElementTextResId as its parameter names.
 */
package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import com.torremex.sunset.R

internal val largeLightButtonPreview: @Composable () -> Unit = {
    LargeLightButton(
        onButtonClick = SmallSunsetButtonPreviewOnClick,
        uiElementTextResId = R.string.show_all_reviews,
    )
}
