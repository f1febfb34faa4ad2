package com.torremex.sunset.ui.common

/**
 * Each invoke calls onContinueClick once, with no guard against repeat taps.
 */
internal class GoForwardContinueClick(private val onContinueClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onContinueClick()
	}
}
