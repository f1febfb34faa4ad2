/*
 * Wraps a quit callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

internal class SelectedQuitClick(private val onQuitClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onQuitClick()
	}
}
