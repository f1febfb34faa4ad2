/*
 * Actions the add-post screen sends to AddPostViewModel.onEvent. Each one becomes a copy of its
 * state, except CreateNewPost, which starts the post upload and streams its progress.
 */
package com.torremex.sunset.ui.screens.addpost.state

import android.net.Uri

sealed class AddPostUIEvent {
    data class UpdateSelectedImages(val uris: List<Uri>) : AddPostUIEvent()
    data class ImageSelected(val uri: Uri) : AddPostUIEvent()
    data object RemoveSelectedImage : AddPostUIEvent()
    data class UpdateDescriptionText(val text: String) : AddPostUIEvent()
    data class ShowExitDialog(val show: Boolean) : AddPostUIEvent()
    data object ClearErrorToastText : AddPostUIEvent()
    data object ClearUploadProgress : AddPostUIEvent()
    data class CreateNewPost(val spotReference: String) : AddPostUIEvent()
}
