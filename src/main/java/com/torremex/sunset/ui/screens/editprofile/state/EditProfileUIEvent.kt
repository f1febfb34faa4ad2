/*
 * Events for EditProfileViewModel.onEvent: change the name, location or picked image, save, and
 * reset the save result to idle.
 */
package com.torremex.sunset.ui.screens.editprofile.state

sealed class EditProfileUIEvent {
    data class SetName(val name: String) : EditProfileUIEvent()
    data class SetLocation(val location: String) : EditProfileUIEvent()
    data class SetImage(val image: String) : EditProfileUIEvent()
    data object SaveChanges : EditProfileUIEvent()
    data object ClearUpdateState : EditProfileUIEvent()
}
