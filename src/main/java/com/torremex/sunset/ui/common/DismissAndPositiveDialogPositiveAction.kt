package com.torremex.sunset.ui.common

/**
 * Callback that does nothing when invoked, so a positive click has no effect.
 */
object DismissAndPositiveDialogPositiveAction : () -> Unit {
    override fun invoke() = Unit
}
