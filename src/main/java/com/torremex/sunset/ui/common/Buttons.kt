/*
 * Builds the app's buttons: every text button funnels into the private SunsetTextButton, square
 * icon buttons into SquareIconButton and round overlay buttons into RoundedLightButton, with the
 * public variants only choosing colors, size and border. The send and like buttons also hold an
 * Animatable scale that is handed, with a coroutine scope, to RoundedLightLikeButtonClick. The
 * preview at the end stacks every variant in one column.
 */
package com.torremex.sunset.ui.common

import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torremex.sunset.R
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL

/**
 * Shared colors written as 0xAARRGGBB, all with full alpha; Grey is also the disabled container
 * and the light-button border.
 */
private val SunsetOrange = Color(0xFFFFB600)
private val Dark = Color(0xFF333333)
private val Grey = Color(0xFF999999)

/**
 * Only the container and content colors vary per caller; a disabled button always turns grey with
 * white text whatever colors were passed, and the height defaults to 56dp.
 */
@Composable
private fun SunsetTextButton(
    onClick: () -> Unit,
    @StringRes textResId: Int,
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    enabled: Boolean = true,
    height: Dp = 56.dp,
    border: BorderStroke? = null,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = Grey,
            disabledContentColor = Color.White
        ),
        border = border
    ) {
        // The label is a string resource resolved here, so callers pass ids rather than text.
        Text(text = stringResource(textResId), style = secondarySemiBoldBodyL)
    }
}

@Composable
fun SmallButtonDark(onClick: () -> Unit, @StringRes buttonText: Int, enabled: Boolean = true) {
    // Positional arguments: dark fill, white text, enabled, then a 48dp height, at full width.
    SunsetTextButton(onClick, buttonText, Modifier.fillMaxWidth(), Dark, Color.White, enabled, 48.dp)
}

@Composable
fun ThinButtonLight(onClick: () -> Unit, @StringRes textResId: Int) {
    // White fill with a 1dp grey border and dark text, 36dp tall; it cannot be disabled because
    // enabled keeps its default.
    SunsetTextButton(onClick, textResId, Modifier.fillMaxWidth(), Color.White, Dark, height = 36.dp, border = BorderStroke(1.dp, Grey))
}

@Composable
fun LargeLightButton(onButtonClick: () -> Unit, @StringRes uiElementTextResId: Int, modifier: Modifier = Modifier) {
    // Large buttons keep the 56dp default and leave width to the caller's modifier.
    SunsetTextButton(onButtonClick, uiElementTextResId, modifier, Color.White, Dark, border = BorderStroke(1.dp, Grey))
}

@Composable
fun LargeDarkButton(onClick: () -> Unit, @StringRes textResId: Int, modifier: Modifier = Modifier) {
    SunsetTextButton(onClick, textResId, modifier, Dark, Color.White)
}

@Composable
fun LargeDangerButton(onClick: () -> Unit, @StringRes textResId: Int, modifier: Modifier = Modifier) {
    // Same as LargeDarkButton but with a light red fill.
    SunsetTextButton(onClick, textResId, modifier, Color(0xFFE57373), Color.White)
}

@Composable
fun SunsetButton(modifier: Modifier = Modifier, @StringRes textId: Int, onClick: () -> Unit, enabled: Boolean = true) {
    // Orange fill with black text; unlike the Large buttons it always appends fillMaxWidth to the
    // caller's modifier.
    SunsetTextButton(onClick, textId, modifier.fillMaxWidth(), SunsetOrange, Color.Black, enabled)
}

/**
 * Draws a 56dp square clipped to 10dp corners with a centered 24dp icon; fill and border come from
 * the caller's modifier, which is applied before the size.
 */
@Composable
private fun SquareIconButton(
    imageVector: ImageVector,
    @StringRes contentDescriptionStringRes: Int,
    onClick: () -> Unit,
    tint: Color,
    modifier: Modifier,
) {
    // Clipping before clickable keeps the press ripple inside the rounded corners.
    Box(
        modifier = modifier
            .size(56.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector, stringResource(contentDescriptionStringRes), Modifier.size(24.dp), tint = tint)
    }
}

@Composable
fun IconButtonDark(
    imageVector: ImageVector,
    @StringRes contentDescriptionStringRes: Int,
    onClick: () -> Unit,
    tint: Color = Color.White,
) {
    // The background carries its own 10dp shape so it matches the clip.
    SquareIconButton(imageVector, contentDescriptionStringRes, onClick, tint, Modifier.background(Dark, RoundedCornerShape(10.dp)))
}

@Composable
fun IconButtonLight(
    imageVector: ImageVector,
    @StringRes contentDescriptionStringRes: Int,
    onClick: () -> Unit,
    tint: Color = Dark,
) {
    SquareIconButton(
        imageVector, contentDescriptionStringRes, onClick, tint,
        Modifier
            .background(Color.White, RoundedCornerShape(10.dp))
            .border(1.dp, Grey, RoundedCornerShape(10.dp))
    )
}

/**
 * Google leaves the sheet (onGoogleClick); email switches between sign-in and sign-up (onEmailClick).
 */
@Composable
fun OtherLoginIconButtons(onGoogleClick: () -> Unit, onEmailClick: () -> Unit) {
    Row {
        // Color.Unspecified applies no tint, so the Google logo keeps the colors of its vector
        // drawable.
        IconButtonLight(ImageVector.vectorResource(R.drawable.logo_google), R.string.google_icon_description, onGoogleClick, Color.Unspecified)
        CustomSpacer(16.dp)
        IconButtonDark(Icons.Outlined.Email, R.string.email_icon_description, onEmailClick)
    }
}

/**
 * 40dp white circle holding one icon, laid over images.
 */
@Composable
private fun RoundedLightButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    // A 20dp corner on a 40dp box makes a full circle; clip comes before background and clickable
    // so both the white fill and the ripple stay round.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun RoundedLightBackButton(onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    // Each public round button only pairs its callback with a shared icon lambda as content.
    RoundedLightButton(onBackClick, modifier, backIcon)
}

@Composable
fun RoundedLightGoToSpotButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    RoundedLightButton(onClick, modifier, goToSpotIcon)
}

@Composable
fun RoundedLightEditButton(onEditClick: () -> Unit, modifier: Modifier = Modifier) {
    RoundedLightButton(onEditClick, modifier, editIcon)
}

@Composable
fun RoundedLightChangeImageButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    RoundedLightButton(onClick, modifier, changeImageIcon)
}

@Composable
fun RoundedLightReportButton(onReportClick: () -> Unit, modifier: Modifier = Modifier) {
    RoundedLightButton(onReportClick, modifier, reportIcon)
}

/**
 * The icon pops on each tap (RoundedLightLikeButtonClick).
 */
@Composable
fun RoundedLightSendButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Remembered so the scale and any running animation survive recomposition; 1f is the icon's
    // normal size.
    val scale = remember { Animatable(1f) }
    // The click wrapper gets the caller's onClick, a scope tied to this composable and the scale;
    // coroutines in that scope are cancelled when the button leaves composition.
    RoundedLightButton(RoundedLightLikeButtonClick(onClick, rememberCoroutineScope(), scale), modifier) {
        // Reading scale.value here makes each animation frame recompose the icon at its new size.
        Icon(Icons.AutoMirrored.Outlined.Send, "Share", Modifier.size(24.dp).scale(scale.value), tint = Color.Black)
    }
}

@Composable
fun RoundedLightLikeButton(onClick: () -> Unit, modifier: Modifier = Modifier, isLiked: Boolean) {
    val scale = remember { Animatable(1f) }
    RoundedLightButton(RoundedLightLikeButtonClick(onClick, rememberCoroutineScope(), scale), modifier) {
        // isLiked switches icon, description and tint together: either a filled light red heart
        // read as "Unlike", or a black outline read as "Like".
        Icon(
            if (isLiked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
            if (isLiked) "Unlike" else "Like",
            Modifier.size(24.dp).scale(scale.value),
            tint = if (isLiked) Color(0xFFE57373) else Color.Black
        )
    }
}

@Composable
fun AddSpotFAB(onClick: () -> Unit) {
    // Both FABs share the orange container and black content; their icons come from
    // FabComposables, where each lambda is built once.
    FloatingActionButton(onClick = onClick, containerColor = SunsetOrange, contentColor = Color.Black) {
        FabComposables.addSpotIcon()
    }
}

@Composable
fun ContinueFAB(onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, containerColor = SunsetOrange, contentColor = Color.Black) {
        FabComposables.continueIcon()
    }
}

@Preview
@Composable
private fun ButtonsPreview() {
    // Stacks every variant; the score filter gets options 5 and 7 with 5 selected, so its first
    // tile is highlighted.
    Column {
        emptyPreview()
        thinButtonLightPreview()
        largeLightButtonPreview()
        largeDangerButtonPreview()
        largeDarkButtonPreview()
        smallButtonDarkPreview()
        otherLoginIconButtonsPreview()
        iconButtonLightPreview()
        iconButtonDarkPreview()
        SunsetButton(textId = R.string.continue_text, onClick = SmallSunsetButtonPreviewOnClick)
        RoundedLightLikeButton(SmallSunsetButtonPreviewOnClick, isLiked = true)
        FabComposables.addSpotFabPreview()
        FilterScoreButton(listOf(5, 7), 5, FilterScoreButtonPreviewOptionClick)
    }
}
