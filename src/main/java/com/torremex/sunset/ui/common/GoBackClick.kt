package com.torremex.sunset.ui.common

import kotlin.jvm.functions.Function0

/**
 * Passes every invoke to onClick, so repeated taps call it repeatedly.
 */
private class GoBackClick(private val onClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onClick()
	}
}
