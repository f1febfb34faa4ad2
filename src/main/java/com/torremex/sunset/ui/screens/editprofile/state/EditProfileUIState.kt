package com.torremex.sunset.ui.screens.editprofile.state

import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.utils.Resource

/**
 * newImage is the picked image's Uri, blank while the stored image stays. updateState idles as
 * Success(null).
 */
data class EditProfileUIState(
    val userInfo: UserProfile = UserProfile(),
    val name: String = "",
    val location: String = "",
    val newImage: String = "",
    val updateState: Resource<String> = Resource.Success(null)
)
