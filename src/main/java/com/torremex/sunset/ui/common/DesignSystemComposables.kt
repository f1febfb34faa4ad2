package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torremex.sunset.R

/**
 * Each val is built once when this object first loads, so every caller shares the same lambda
 * instance across recompositions.
 */
object DesignSystemComposables {

    internal val lambda_1: @Composable () -> Unit = { CardHandler() }

    internal val lambda_2: @Composable() () -> Unit = { SubTitle(modifier = Modifier) }

    internal val lambda_3: @Composable() () -> Unit = { CardTitle(R.string.save) }

    /**
     * The empty onClick means this text gets no click behavior.
     */
    internal val lambda_4: @Composable() () -> Unit = { ForgotPasswordText(clickButton = { }) }

    internal val lambda_5: @Composable() () -> Unit = {
        OtherLoginMethodsText(
            modifier = Modifier,
            text = R.string.continue_text
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        OtherLoginMethodsSection(R.string.continue_text)
    }

}
