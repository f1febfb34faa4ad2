/*
 * Defines the profile screen's inputs: new user info, showing the exit dialog, and logging out.
 */
package com.torremex.sunset.ui.screens.myprofile.state

import com.torremex.sunset.data.model.UserProfile

sealed class MyProfileUIEvent {
    data class UpdateUserInfo(val userInfo: UserProfile) : MyProfileUIEvent()
    data class ShowExitDialog(val show: Boolean) : MyProfileUIEvent()
    data object LogOut : MyProfileUIEvent()
}
