package com.torremex.sunset.ui.common

import kotlin.jvm.functions.Function0

/**
 * Invoking runs openMenuClick, and this class keeps no open or closed state.
 */
private class ProfileMenuClick(private val openMenuClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		openMenuClick()
	}
}
