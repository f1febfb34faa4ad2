/*
 * Holds preview lambdas for small design-system composables, each calling one with fixed sample
 * arguments so previews can reuse them without rebuilding.
 */
package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torremex.sunset.R

/**
 * Each val is built once when this object first loads, so every caller shares the same lambda
 * instance across recompositions.
 */
object DesignSystemComposables {

    /**
     * CardHandler is called with no arguments, relying on its defaults.
     */
    internal val cardHandlerPreview: @Composable () -> Unit = { CardHandler() }

    internal val subTitlePreview: @Composable () -> Unit = { SubTitle(modifier = Modifier) }

    /**
     * R.string.save is only sample title text here.
     */
    internal val cardTitlePreview: @Composable () -> Unit = { CardTitle(R.string.save) }

    /**
     * The empty onClick means this text gets no click behavior.
     */
    internal val forgotPasswordTextPreview: @Composable () -> Unit = { ForgotPasswordText(clickButton = { }) }

    /**
     * Reuses R.string.continue_text as the shown text for both login-method previews.
     */
    internal val otherLoginMethodsTextPreview: @Composable () -> Unit = {
        OtherLoginMethodsText(
            modifier = Modifier,
            text = R.string.continue_text
        )
    }

    internal val otherLoginMethodsSectionPreview: @Composable () -> Unit = {
        OtherLoginMethodsSection(R.string.continue_text)
    }

}
