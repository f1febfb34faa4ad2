/*
 * Wraps a quit callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

private class GoForwardQuitClick(private val onQuitClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onQuitClick()
	}
}
