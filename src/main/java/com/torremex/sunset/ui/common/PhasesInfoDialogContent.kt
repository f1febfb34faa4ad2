/*
 * Builds a dialog body as one centered column: a looping Lottie icon, a title, a description and a
 * fixed credits line, with spacers between them. The caller passes the two text ids and a
 * composition result, and this function only reads them, so loading the animation and choosing the
 * texts stay with the caller.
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
 * Body of the phases info dialog, which the prediction screen shows. Both ids must name string
 * resources, or stringResource throws at composition.
 */
@Composable
internal fun PhasesInfoDialogContent(
    @StringRes phaseTitle: Int,
    @StringRes phaseDescription: Int,
    iconAnimation: LottieCompositionResult
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition result is a Compose State whose value is null until loading finishes.
        // Reading it here makes this function recompose and show the icon once it arrives. The
        // fixed 80.dp size reserves the same space before and after loading.
        LottieAnimation(
            composition = iconAnimation.value,
            modifier = Modifier.size(80.dp),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Center
        )
        CustomSpacer(size = 8.dp)
        Text(
            text = stringResource(phaseTitle),
            textAlign = TextAlign.Center,
            style = secondarySemiBoldBodyL
        )
        CustomSpacer(size = 8.dp)
        Text(
            text = stringResource(phaseDescription),
            textAlign = TextAlign.Center,
            style = secondaryRegularBodyM
        )
        CustomSpacer(size = 16.dp)
        // The credits resource is fixed rather than passed in, so every phase shown through this
        // dialog carries the same credit line, set below a wider 16.dp gap.
        Text(
            text = stringResource(R.string.credits_sunrisesunsetio),
            textAlign = TextAlign.Center,
            style = secondaryRegularBodyS
        )
    }
}
