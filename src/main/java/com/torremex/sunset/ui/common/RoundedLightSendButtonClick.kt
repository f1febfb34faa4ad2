package com.torremex.sunset.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoundedLightSendButtonClick(
    private val onClick: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scale: Animatable<Float, AnimationVector1D>,
) : () -> Unit {
    override operator fun invoke() {
        // Runs the caller's action before the pop animation starts.
        onClick()

        // Launched so invoke returns at once.
        coroutineScope.launch {
            // Pops to 1.5x and back to 1x, 150 ms each, 300 ms total.
            scale.animateTo(1.5f, animationSpec = tween(150))
            scale.animateTo(1f, animationSpec = tween(150))
        }
    }
}
