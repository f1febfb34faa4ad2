/*
 * Wraps a continue callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

private class GoForwardContinueClick(private val onContinueClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onContinueClick()
	}
}
