/*
 * Keeps dialog text pieces as composable lambdas created once: a grey additional-information label
 * and a centered white continue label for a button row.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.torremex.sunset.R
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL

/**
 * Both use material Text rather than material3, so their defaults come from that library; each
 * string resource is resolved when the lambda is composed.
 */
object DialogsComposables {
    /**
     * 0xFF666666 is opaque gray, since the leading FF byte is full alpha.
     */
    internal val additionalInformationText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.additional_information), color = Color(0xFF666666), style = secondaryRegularBodyL)
    }

    /**
     * The RowScope receiver means this can only be invoked from Row-scoped content slots.
     */
    internal val continueButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.continue_text), color = Color.White, textAlign = TextAlign.Center, style = secondarySemiBoldBodyL)
    }
}
