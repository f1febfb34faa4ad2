/*
 * Wraps a go-back callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

internal class GoBackClick(private val onClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onClick()
	}
}
