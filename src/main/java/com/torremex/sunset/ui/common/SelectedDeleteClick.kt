/*
 * Wraps a delete callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

internal class SelectedDeleteClick(private val onDeleteClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onDeleteClick()
	}
}
