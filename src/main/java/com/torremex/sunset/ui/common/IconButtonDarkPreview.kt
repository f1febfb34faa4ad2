package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torremex.sunset.R

/**
 * Same logo and description as iconButtonLightPreview, drawn with the dark icon button style.
 */
internal val iconButtonDarkPreview: @Composable () -> Unit = {
    IconButtonDark(
        imageVector = ImageVector.vectorResource(id = R.drawable.logo_google),
        contentDescriptionStringRes = R.string.google_icon_description,
        onClick = SmallSunsetButtonPreviewOnClick,
    )
}
