/*
 * Provides a stateless score slider over 0 to 10 with a fixed custom thumb and active-track color,
 * plus a preview that renders it at the midpoint.
 */
package com.torremex.sunset.ui.common

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ScoreSlider(
	modifier: Modifier = Modifier,
	value: Float,
	onValueChange: (Float) -> Unit,
) {
	// steps = 9 adds nine stops between the two ends, so the thumb snaps to 0, 1, ..., 10 (eleven
	// positions, spacing 1); the caller owns value and must update it from onValueChange or the
	// thumb won't move.
	Slider(
		modifier = modifier,
		value = value,
		onValueChange = onValueChange,
		valueRange = 0f..10f,
		steps = 9,
		colors = SliderDefaults.colors(
			thumbColor = Color(0xFFFFB600),
			activeTrackColor = Color(0xFFFFB600)
		)
	)
}

@Preview
@Composable
fun ScoreSliderPreview() {
	var value: Float by remember {
		mutableStateOf(5f)
	}
	// The no-op onValueChange leaves value at 5, so a drag in the preview does not move the thumb.
	ScoreSlider(value = value, onValueChange = {})
}
