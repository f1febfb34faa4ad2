/*
 * Compose helpers: a shimmering brush for loading placeholders, and a thin wrapper that routes
 * system back presses to a callback.
 */
package com.torremex.sunset.utils

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Moving grey placeholder while content loads; once showShimmer is false it is transparent.
 * targetValue is how far (px) the gradient travels.
 */
@Composable
fun shimmerBrush(showShimmer: Boolean = true, targetValue: Float = 1000f): Brush {
    // Returns before any animation is started, so a hidden shimmer starts none.
    if (!showShimmer) return Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f),
    )
    // Runs from 0 to targetValue in 800 ms and back again, forever; with the default of 1000, the
    // end moves up to 1000 px.
    val translateAnimation = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmer"
    )
    // The gradient runs from the top-left corner to (v, v), so it stretches diagonally as v grows.
    // Past the end the last colour continues; at v = 400, everything beyond (400, 400) is the
    // 0.6-alpha grey.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(translateAnimation.value, translateAnimation.value)
    )
}

/**
 * Back presses go to onBackPressed while this is in the composition.
 */
@Composable
fun BackPressHandler(onBackPressed: () -> Unit) {
    BackHandler(onBack = onBackPressed)
}
