package com.torremex.sunset.ui.common

import kotlin.jvm.functions.Function0

/**
 * Each invoke calls onDeleteClick immediately, with no confirmation in this class.
 */
private class SelectedDeleteClick(private val onDeleteClick: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		onDeleteClick()
	}
}
