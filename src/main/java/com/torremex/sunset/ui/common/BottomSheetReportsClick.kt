/*
 * Wraps the reports callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

internal class BottomSheetReportsClick(private val onReportsClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onReportsClick()
	}
}
