/*
 * Defines what Home asks of its view model: reload the feed, use a new position, or toggle a like
 * on a post or spot.
 */
package com.torremex.sunset.ui.screens.home.state

/**
 * References are document paths ("posts/{id}", "spots/{id}").
 */
sealed class HomeUIEvent {
    data object LoadFeed : HomeUIEvent()
    data class UpdateLocation(val latitude: Double, val longitude: Double) : HomeUIEvent()
    data class ModifyUserPostLike(val postReference: String) : HomeUIEvent()
    data class ModifyUserSpotLike(val spotReference: String) : HomeUIEvent()
}
