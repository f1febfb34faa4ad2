package com.torremex.sunset.ui.common

import kotlin.jvm.functions.Function0

/**
 * Forwards each invoke to onQuitClick without adding any state or checks.
 */
private class SelectedQuitClick(private val onQuitClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onQuitClick()
	}
}
