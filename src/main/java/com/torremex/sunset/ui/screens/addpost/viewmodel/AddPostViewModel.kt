/*
 * Holds the add-post form in one StateFlow and rebuilds it with copy for every AddPostUIEvent the
 * screen sends. Image picks accumulate up to MAX_IMAGES_SELECTED, and one image can be highlighted
 * and removed. The toast and upload fields are reset by their own events once the screen has used
 * them. CreateNewPost looks up the signed-in user's username, builds a SpotPost and streams the
 * repository's upload progress into uploadProgress.
 */
package com.torremex.sunset.ui.screens.addpost.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.addpost.state.AddPostUIEvent
import com.torremex.sunset.ui.screens.addpost.state.AddPostUIState
import com.torremex.sunset.ui.screens.addpost.ui.MAX_IMAGES_SELECTED
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddPostViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(AddPostUIState())
    val state: StateFlow<AddPostUIState> = _state

    fun onEvent(event: AddPostUIEvent) {
        // RemoveSelectedImage drops every copy of the highlighted uri; with nothing highlighted
        // the set is empty and the list is unchanged. ImageSelected only sets the highlight and
        // does not toggle it.
        when (event) {
            is AddPostUIEvent.UpdateSelectedImages -> {
                // Picked images add to those already chosen; past the limit the rest are dropped.
                val images = state.value.imageUris + event.uris
                // E.g. with 3 chosen, 4 picked and a limit of 5, the first 5 of the 7 are kept and
                // max_images_toast is set; within the limit any pending toast is left as it was.
                _state.value = state.value.copy(
                    imageUris = images.take(MAX_IMAGES_SELECTED),
                    errorToastText = if (images.size > MAX_IMAGES_SELECTED) R.string.max_images_toast else state.value.errorToastText
                )
            }
            is AddPostUIEvent.ImageSelected -> _state.value = state.value.copy(selectedImage = event.uri)
            is AddPostUIEvent.RemoveSelectedImage -> _state.value = state.value.copy(
                imageUris = state.value.imageUris - setOfNotNull(state.value.selectedImage),
                selectedImage = null
            )
            is AddPostUIEvent.UpdateDescriptionText -> _state.value = state.value.copy(descriptionText = event.text)
            is AddPostUIEvent.ShowExitDialog -> _state.value = state.value.copy(showExitDialog = event.show)
            is AddPostUIEvent.ClearErrorToastText -> _state.value = state.value.copy(errorToastText = -1)
            is AddPostUIEvent.ClearUploadProgress -> _state.value = state.value.copy(uploadProgress = Resource.Success(""))
            is AddPostUIEvent.CreateNewPost -> createPost(event.spotReference)
        }
    }

    // The route carries the spot's bare id.
    private fun createPost(spotReference: String) {
        viewModelScope.launch {
            // With no signed-in user, or no email, the username stays empty instead of the post
            // failing.
            val username = authRepository.getCurrentUser()?.email
                ?.let { databaseRepository.getUserProfileByEmail(it).username } ?: ""
            val post = SpotPost(
                description = state.value.descriptionText,
                spotRef = "spots/$spotReference",
                author = UserProfile(username = username)
            )
            // Each emission of the upload flow replaces uploadProgress, so the screen sees every
            // step until the flow ends.
            databaseRepository.createPost(post, state.value.imageUris).collect {
                _state.value = state.value.copy(uploadProgress = it)
            }
        }
    }
}
