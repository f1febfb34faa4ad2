/*
 * Preview content that renders IconButtonLight with the Google logo vector, its string-resource
 * description and the shared SmallSunsetButtonPreviewOnClick handler.
 */
package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torremex.sunset.R

/**
 * vectorResource is itself composable, so the logo must be loaded inside this lambda.
 */
internal val iconButtonLightPreview: @Composable () -> Unit = {
    IconButtonLight(
        imageVector = ImageVector.vectorResource(id = R.drawable.logo_google),
        contentDescriptionStringRes = R.string.google_icon_description,
        onClick = SmallSunsetButtonPreviewOnClick,
    )
}
