package com.torremex.sunset.ui.common

/**
 * Forwards invoke to onQuitClick and keeps no state between calls.
 */
internal class GoForwardQuitClick(private val onQuitClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onQuitClick()
	}
}
