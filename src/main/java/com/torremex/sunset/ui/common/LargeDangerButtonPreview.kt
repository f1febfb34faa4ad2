/*
 * Preview lambda that shows LargeDangerButton labelled with the delete-spot string and wired to
 * the shared preview click handler.
 */
package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import com.torremex.sunset.R

internal val largeDangerButtonPreview: @Composable () -> Unit = {
    LargeDangerButton(
        onClick = SmallSunsetButtonPreviewOnClick,
        textResId = R.string.delete_spot,
    )
}
