/*
 * Wraps the about-us callback as a function object that forwards invocation.
 */
package com.torremex.sunset.ui.common

internal class BottomSheetAboutUsClick(private val onAboutUsClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onAboutUsClick()
	}
}
