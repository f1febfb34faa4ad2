package com.torremex.sunset.ui.screens.home.state

import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile

/**
 * locality and remainingTime stay blank until a location is known.
 */
data class HomeUIState(
    val userInfo: UserProfile = UserProfile(),
    val lastSpots: List<Spot> = emptyList(),
    val lastPosts: List<SpotPost> = emptyList(),
    val locality: String = "",
    val remainingTime: String = ""
)
