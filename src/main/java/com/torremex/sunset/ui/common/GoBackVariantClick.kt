package com.torremex.sunset.ui.common

import kotlin.jvm.functions.Function0

/**
 * Forwards the same way as GoBackClick: each invoke calls onClick once.
 */
private class GoBackVariantClick(private val onClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onClick()
	}
}
