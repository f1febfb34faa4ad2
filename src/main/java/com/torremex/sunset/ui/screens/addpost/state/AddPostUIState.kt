package com.torremex.sunset.ui.screens.addpost.state

import android.net.Uri
import com.torremex.sunset.utils.Resource

/**
 * errorToastText is a string resource, -1 for none; uploadProgress Success("") means no upload yet.
 */
data class AddPostUIState(
    val imageUris: List<Uri> = emptyList(),
    val selectedImage: Uri? = null,
    val descriptionText: String = "",
    val showExitDialog: Boolean = false,
    val errorToastText: Int = -1,
    val uploadProgress: Resource<String> = Resource.Success("")
)
