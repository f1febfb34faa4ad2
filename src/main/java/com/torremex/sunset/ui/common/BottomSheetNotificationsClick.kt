/*
 * Wraps the notifications callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

internal class BottomSheetNotificationsClick(private val onNotificationsClick: () -> Unit) :
	Function0<Unit> {
	override fun invoke() {
		onNotificationsClick()
	}
}
