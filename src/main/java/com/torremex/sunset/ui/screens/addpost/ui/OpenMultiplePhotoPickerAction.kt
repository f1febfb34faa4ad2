/*
 * Turns a photo-picker launcher into a no-argument function that UI callbacks can call.
 */
package com.torremex.sunset.ui.screens.addpost.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class OpenMultiplePhotoPickerAction(
    private val multiplePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
): () -> Unit {
    override fun invoke() {
        // Each call starts one request limited to images; the chosen URIs arrive through the
        // launcher's registered result callback, not as a return value here.
        multiplePhotoPickerLauncher.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
