package com.torremex.sunset.ui.screens.myprofile.state

import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile

/**
 * A guest (anonymous sign-in) has no profile: isGuest makes the screen say so.
 */
data class MyProfileUIState(
    val userInfo: UserProfile = UserProfile(),
    val isGuest: Boolean = false,
    val spotsList: List<Spot> = emptyList(),
    val postsList: List<SpotPost> = emptyList(),
    val showExitDialog: Boolean = false
)
