/*
 * Applies one fixed light Material 3 colour scheme to whatever content SunsetTheme wraps: black
 * primary with white on it, SunsetOrange as secondary with black on it, and white background and
 * surface.
 */
package com.torremex.sunset.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val SunsetOrange = Color(0xFFFFB800)

private val SunsetColorScheme = lightColorScheme(
    primary = Color.Black,
    onPrimary = Color.White,
    secondary = SunsetOrange,
    onSecondary = Color.Black,
    background = Color.White,
    surface = Color.White
)

@Composable
fun SunsetTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = SunsetColorScheme, content = content)
}
