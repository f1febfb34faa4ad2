package com.torremex.sunset.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TextFieldsComposables {
    /**
     * A zero-size Spacer fills a slot without taking up room: the text fields' default trailing icon.
     */
    val noTrailingIcon: @Composable () -> Unit = { Spacer(Modifier.size(0.dp)) }
}
