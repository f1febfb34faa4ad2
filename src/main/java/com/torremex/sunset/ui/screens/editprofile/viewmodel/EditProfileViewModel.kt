/*
 * Holds the edit form: the stored profile plus the edited name, location and newly picked image.
 * The init collection fills the form from the user's profile, and events edit the fields.
 * SaveChanges writes a copy through DatabaseRepository.updateUser and mirrors each result into
 * updateState for the sheet to react to.
 */
package com.torremex.sunset.ui.screens.editprofile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.domain.usecases.userprofile.GetMyUserProfileInfoUseCase
import com.torremex.sunset.ui.screens.editprofile.state.EditProfileUIEvent
import com.torremex.sunset.ui.screens.editprofile.state.EditProfileUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val getMyUserProfileInfoUseCase: GetMyUserProfileInfoUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(EditProfileUIState())
    val state: StateFlow<EditProfileUIState> = _state

    init {
        viewModelScope.launch {
            // Each emission overwrites name and location with the stored values, which drops any
            // typing done before it; newImage is left alone.
            getMyUserProfileInfoUseCase().collect { user ->
                _state.value = state.value.copy(userInfo = user, name = user.name, location = user.location)
            }
        }
    }

    fun onEvent(event: EditProfileUIEvent) {
        when (event) {
            is EditProfileUIEvent.SetName -> _state.value = state.value.copy(name = event.name)
            is EditProfileUIEvent.SetLocation -> _state.value = state.value.copy(location = event.location)
            is EditProfileUIEvent.SetImage -> _state.value = state.value.copy(newImage = event.image)
            is EditProfileUIEvent.SaveChanges -> saveChanges()
            is EditProfileUIEvent.ClearUpdateState -> _state.value = state.value.copy(updateState = Resource.Success(null))
        }
    }

    // A blank image tells updateUser to keep the stored one; once saved, userInfo holds the new values.
    private fun saveChanges() {
        // Captured once when Save is pressed, so edits made while the update runs are not part of
        // this save.
        val edited = state.value.run { userInfo.copy(name = name, location = location, image = newImage) }
        viewModelScope.launch {
            databaseRepository.updateUser(edited).collect {
                // Only Success rewrites userInfo and clears newImage, so the sheet falls back to
                // the stored image; Loading and Error only replace updateState. For example, with
                // a blank newImage and a stored image x, userInfo keeps x.
                _state.value = if (it is Resource.Success) state.value.copy(
                    userInfo = edited.copy(image = edited.image.ifBlank { state.value.userInfo.image }),
                    newImage = "",
                    updateState = it
                ) else state.value.copy(updateState = it)
            }
        }
    }
}
