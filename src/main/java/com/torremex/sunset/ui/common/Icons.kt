/*
 * Supplies the app's shared icon pieces: a lookup from the icon name stored with a spot attribute
 * to its Material vector, plus small composables that fix glyph, description and tint so screens
 * draw status and password icons the same way. AttributeInfoDialog reads fieldToIconMap with a
 * plain map lookup, so a name that is not listed yields null rather than a fallback glyph. The
 * preview lays several lambdas from IconsComposables.kt side by side in one row.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Hiking
import androidx.compose.material.icons.filled.LocalParking
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material.icons.filled.Water
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.torremex.sunset.R

/**
 * The icon of each spot attribute, keyed by the Material icon name stored in spot_attributes'
 * icon field.
 */
val fieldToIconMap: Map<String, ImageVector> = mapOf(
    "groups" to Icons.Filled.Groups,
    "hiking" to Icons.Filled.Hiking,
    "local_parking" to Icons.Filled.LocalParking,
    "self_improvement" to Icons.Filled.SelfImprovement,
    "water" to Icons.Filled.Water,
    "wb_sunny" to Icons.Filled.WbSunny,
)

/**
 * Success mark whose description comes from a string resource, so it is translated;
 * successIconContent wraps this composable.
 */
@Composable
fun SuccessIcon() {
    Icon(Icons.Outlined.CheckCircle, stringResource(R.string.circle_check_icon_description), tint = Color(0xFF81C784))
}

/**
 * Error counterpart of SuccessIcon, with its description taken from the invalid-form string.
 */
@Composable
fun ErrorIcon() {
    Icon(Icons.Outlined.ErrorOutline, stringResource(R.string.invalid_form_icon_description), tint = Color(0xFFE57373))
}

/**
 * PasswordTextField shows this while the text is masked. Its description is a literal, so it is
 * not translated.
 */
@Composable
fun PasswordVisibilityOffIcon() {
    Icon(Icons.Outlined.VisibilityOff, "Show password", tint = Color(0xFF333333))
}

/**
 * Thin wrapper for callers that choose the glyph and tint themselves. A null contentDescription
 * marks the icon as decorative for accessibility services.
 */
@Composable
fun CustomIcon(imageVector: ImageVector, tint: Color, contentDescription: String?, modifier: Modifier = Modifier) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

@Preview
@Composable
private fun IconsPreview() {
    // Draws six of the shared lambdas in one row so their sizes and tints can be compared. Each
    // stored lambda is invoked with () to draw it.
    Row {
        passwordVisibilityOffIconContent()
        successIconContent()
        errorIconContent()
        menuIcon()
        closeIcon()
        smallCloseIcon()
    }
}
