/*
 * Wraps the open-menu callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

internal class ProfileMenuClick(private val openMenuClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		openMenuClick()
	}
}
