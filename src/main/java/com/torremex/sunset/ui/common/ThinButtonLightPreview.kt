/*
 * Preview lambda that shows ThinButtonLight labelled with the edit-profile string and wired to the
 * shared preview click handler.
 */
package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import com.torremex.sunset.R

internal val thinButtonLightPreview: @Composable () -> Unit = {
    ThinButtonLight(
        onClick = SmallSunsetButtonPreviewOnClick,
        textResId = R.string.edit_profile,
    )
}
