/*
 * Invoking this opens the multiple photo picker, limited to images; the chosen Uris come back
 * through the launcher's own result callback, not through this class.
 */
package com.torremex.sunset.ui.screens.addspot.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class AddSpotPickImages(
    private val multiplePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
): () -> Unit by {
    multiplePhotoPickerLauncher.launch(
        PickVisualMediaRequest(
            ActivityResultContracts.PickVisualMedia.ImageOnly
        )
    )
}
