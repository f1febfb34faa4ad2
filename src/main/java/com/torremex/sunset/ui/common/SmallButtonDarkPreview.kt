/*
 * Preview lambda that shows SmallButtonDark enabled, with buttonText given the save string
 * resource id and the shared click handler.
 */
package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import com.torremex.sunset.R

internal val smallButtonDarkPreview: @Composable () -> Unit = {
    SmallButtonDark(
        onClick = SmallSunsetButtonPreviewOnClick,
        buttonText = R.string.save,
        enabled = true,
    )
}
