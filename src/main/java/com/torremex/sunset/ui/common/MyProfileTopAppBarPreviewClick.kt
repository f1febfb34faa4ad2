package com.torremex.sunset.ui.common

import kotlin.jvm.functions.Function0

/**
 * Does nothing on invoke, so clicks in the preview have no effect.
 */
private object MyProfileTopAppBarPreviewClick : Function0<Unit> {
	override fun invoke() {
	}
}
