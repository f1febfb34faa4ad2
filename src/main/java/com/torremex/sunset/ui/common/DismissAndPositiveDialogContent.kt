/*
 * Renders the body of a dialog as a vertical stack: an optional image, a title, a description and
 * a bottom row of one or two buttons. Every text comes from a string resource ID, and the two
 * click callbacks are passed straight to the buttons. Two nullable parameters decide the layout: a
 * null image is replaced by a small spacer, and a null positive text leaves the dismiss button as
 * the only button.
 */
package com.torremex.sunset.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL

/**
 * The parameter order differs from the on-screen order, so callers should pass named arguments.
 * positiveClickedAction is only used when positiveButtonText is non-null.
 */
@Composable
fun DismissAndPositiveDialogContent(
    @DrawableRes image: Int?,
    @StringRes dialogDescription: Int,
    @StringRes dialogTitle: Int,
    dismissClickedAction: () -> Unit,
    @StringRes positiveButtonText: Int?,
    positiveClickedAction: () -> Unit,
    @StringRes dismissButtonText: Int,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image overrides the column's Start alignment so that it is centered at a fixed 140
        // by 140 dp. Without an image, a 16 dp spacer keeps the title away from the top edge.
        image?.let {
            Image(
                painter = painterResource(id = it),
                alignment = Alignment.Center,
                contentDescription = "Dialog image",
                modifier = Modifier
                    .width(140.dp)
                    .height(140.dp)
                    .align(Alignment.CenterHorizontally),
            )
        } ?: run {
            CustomSpacer(16.dp)
        }

        // The title sits in a full-width Row with Center arrangement so that it is centered
        // horizontally even though the column aligns its children to the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(dialogTitle),
                style = primaryBoldHeadlineS,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    horizontal = 24.dp,
                )
            )
        }

        CustomSpacer(24.dp)

        // The description gets the same 24 dp side padding as the title, and 24 dp spacers sit
        // above and below it.
        Text(
            text = stringResource(dialogDescription),
            style = secondaryRegularBodyL,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                horizontal = 24.dp,
            )
        )

        CustomSpacer(24.dp)

        // Each button has weight 1f, so they split the row's width. In a 300 dp row, two buttons
        // get 150 dp each, and a lone dismiss button takes the full 300 dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

            ) {
            // Dismiss uses square corners and a fixed background color with black text.
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(60.dp),
                onClick = dismissClickedAction,
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFFE094)
                ),
                content = {
                    Text(
                        text = stringResource(dismissButtonText),
                        style = secondarySemiBoldBodyL,
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                    )
                }
            )
            // With a null positiveButtonText, no positive button is composed at all.
            positiveButtonText?.let {
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .height(60.dp),
                    onClick = positiveClickedAction,
                    shape = RoundedCornerShape(0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Black
                    ),
                    content = {
                        Text(
                            text = stringResource(it),
                            style = secondarySemiBoldBodyL,
                            textAlign = TextAlign.Center,
                            color = Color.White,
                        )
                    }
                )
            }
        }
    }
}
