package com.torremex.sunset.ui.screens.spotdetail.ui

import kotlin.jvm.internal.Lambda

/**
 * Forwards the click with no arguments; the callback alone decides what a like does.
 */
internal class SpotLikeClickAction(private val spotLikeClick: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        spotLikeClick()
    }
}
