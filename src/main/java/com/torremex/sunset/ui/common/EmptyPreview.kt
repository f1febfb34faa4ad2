/*
 * Composable lambda that draws nothing, for preview slots needing no content.
 */
package com.torremex.sunset.ui.common

import androidx.compose.runtime.Composable

internal val emptyPreview: @Composable () -> Unit = {}
