/*
 * Click callback that forwards each call to the given like handler.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

internal class SpotLikeClickAction(private val spotLikeClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        spotLikeClick()
    }
}
