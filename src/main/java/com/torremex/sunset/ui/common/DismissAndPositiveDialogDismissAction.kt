package com.torremex.sunset.ui.common

/**
 * Callback that does nothing when invoked, so a dismiss click has no effect.
 */
object DismissAndPositiveDialogDismissAction : () -> Unit {
    override fun invoke() = Unit
}
