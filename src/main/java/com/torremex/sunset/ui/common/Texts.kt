/*
 * Collects small text and layout pieces shared across screens: a square spacer, a thin divider,
 * the bottom-sheet grip bar, and titles and login texts with fixed colours and theme styles. The
 * text composables take a string resource ID and resolve it with stringResource, so callers never
 * pass raw text. OtherLoginMethodsSection places OtherLoginMethodsText between two CustomDividers.
 * The preview runs lambdas from DesignSystemComposables in a column.
 */
package com.torremex.sunset.ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torremex.sunset.R
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM

/**
 * Square gap, so it separates items in rows as well as in columns.
 */
@Composable
fun CustomSpacer(size: Dp) {
    Spacer(Modifier.size(size))
}

@Composable
fun CustomDivider(modifier: Modifier = Modifier, color: Color = Color(0xFF999999)) {
    // Always 1 dp thick. With the default modifier, HorizontalDivider takes the parent's full
    // width.
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = color)
}

/**
 * The grip bar at the top of a bottom sheet.
 */
@Composable
fun CardHandler() {
    // 40 by 4 dp with a 2 dp corner radius, which is half the height, so both ends are fully
    // rounded.
    Box(
        Modifier
            .size(width = 40.dp, height = 4.dp)
            .background(Color(0xFF333333), RoundedCornerShape(2.dp))
    )
}

@Composable
fun CardTitle(@StringRes titleId: Int) {
    Text(text = stringResource(titleId), color = Color(0xFF333333), style = primaryBoldHeadlineS)
}

@Composable
fun CardSubtitle(@StringRes subTitleId: Int) {
    Text(text = stringResource(subTitleId), color = Color(0xFF333333), style = secondaryRegularBodyL)
}

/**
 * The text is fixed to the welcome subtitle. Only position and size come from the caller, through
 * modifier.
 */
@Composable
fun SubTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.welcome_subtitle),
        modifier = modifier,
        color = Color(0xFF999999),
        textAlign = TextAlign.Center,
        style = secondaryRegularBodyL
    )
}

@Composable
fun ForgotPasswordText(clickButton: () -> Unit) {
    // clickable is on the Text itself, so only the text's own bounds take the tap.
    Text(
        text = stringResource(R.string.forgot_your_password),
        modifier = Modifier.clickable(onClick = clickButton),
        color = Color(0xFF333333),
        style = secondarySemiBoldBodyM
    )
}

@Composable
fun OtherLoginMethodsText(modifier: Modifier = Modifier, @StringRes text: Int) {
    Text(text = stringResource(text), modifier = modifier, color = Color(0xFF333333), style = secondaryRegularBodyM)
}

/**
 * The text between two lines, e.g. "Not registered yet? Sign up with".
 */
@Composable
fun OtherLoginMethodsSection(@StringRes idText: Int) {
    // Both dividers have weight 1f, so once the padded text is measured they split the leftover
    // width equally and the text stays centred. For example, a 300 dp row with 124 dp of text plus
    // 8 dp on each side leaves 160 dp, 80 dp per line.
    Row(verticalAlignment = Alignment.CenterVertically) {
        CustomDivider(Modifier.weight(1f), Color(0xFF333333))
        OtherLoginMethodsText(Modifier.padding(horizontal = 8.dp), idText)
        CustomDivider(Modifier.weight(1f), Color(0xFF333333))
    }
}

@Preview
@Composable
private fun DesignSystemPreview() {
    // Each preview value is a stored composable lambda, so it is invoked with () to draw.
    Column {
        DesignSystemComposables.cardHandlerPreview()
        DesignSystemComposables.subTitlePreview()
        DesignSystemComposables.cardTitlePreview()
        DesignSystemComposables.forgotPasswordTextPreview()
        DesignSystemComposables.otherLoginMethodsTextPreview()
        DesignSystemComposables.otherLoginMethodsSectionPreview()
    }
}
