/*
 * Wraps the log-out callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

internal class BottomSheetLogOutClick(private val onLogOutClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onLogOutClick()
	}
}
