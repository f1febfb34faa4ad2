/*
 * Builds the quality dialog body as a centered column of a looping Lottie icon, a title, a
 * description and a credits line, separated by spacers. It matches the phases dialog body in
 * layout and styles and differs only in its parameter names and its credits resource, so a layout
 * change made to one is not picked up by the other.
 */
package com.torremex.sunset.ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.torremex.sunset.R
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondaryRegularBodyS
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL

/**
 * Body of the quality info dialog, which the prediction screen shows. Both ids must be string
 * resources; stringResource throws on any other id.
 */
@Composable
internal fun QualityInfoDialogContent(
    @StringRes qualityTitle: Int,
    @StringRes qualityDescription: Int,
    iconAnimation: LottieCompositionResult
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // IterateForever keeps the icon looping for as long as the dialog stays in composition.
        // Until the composition result has loaded, its value is null and the 80.dp box stays
        // empty.
        LottieAnimation(
            composition = iconAnimation.value,
            modifier = Modifier.size(80.dp),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Center
        )
        CustomSpacer(size = 8.dp)
        Text(
            text = stringResource(qualityTitle),
            textAlign = TextAlign.Center,
            style = secondarySemiBoldBodyL
        )
        CustomSpacer(size = 8.dp)
        Text(
            text = stringResource(qualityDescription),
            textAlign = TextAlign.Center,
            style = secondaryRegularBodyM
        )
        CustomSpacer(size = 16.dp)
        // Unlike the title and description, this credits id is not a parameter, so each quality
        // shown gets the same credit text.
        Text(
            text = stringResource(R.string.credits_weatherapi),
            textAlign = TextAlign.Center,
            style = secondaryRegularBodyS
        )
    }
}
