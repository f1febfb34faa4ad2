/*
 * No-op callback for slots that need an action but should do nothing.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

internal object SpotDetailEmptyAction : (() -> Unit) {
    override fun invoke() = Unit
}
