/*
 * Actions the add-spot screen sends to AddSpotViewModel.onEvent: image picks and highlights, form
 * edits, and a new location whose place names are then looked up. It also carries dialog and reset
 * flags, and CreateNewSpot, which validates the form and uploads it.
 */
package com.torremex.sunset.ui.screens.addspot.state

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.data.model.SpotAttribute

sealed class AddSpotUIEvent {
    /**
     * Toggles the attribute in or out of the selection.
     */
    data class AttributeClicked(val attribute: SpotAttribute) : AddSpotUIEvent()
    data class ImageSelected(val uri: Uri) : AddSpotUIEvent()
    // The picker's whole result replaces the selection.
    data class UpdateSelectedImages(val uris: List<Uri>) : AddSpotUIEvent()
    data class UpdateSpotLocation(val location: LatLng) : AddSpotUIEvent()
    data class ShowExitDialog(val show: Boolean) : AddSpotUIEvent()
    data class UpdateSpotName(val name: String) : AddSpotUIEvent()
    data class UpdateSpotDescription(val description: String) : AddSpotUIEvent()
    data class UpdateSpotScore(val score: Float) : AddSpotUIEvent()
    data object ClearErrorToastText : AddSpotUIEvent()
    data object ClearUploadProgress : AddSpotUIEvent()
    data object CreateNewSpot : AddSpotUIEvent()
    /**
     * Removes the highlighted image, if there is one.
     */
    data object DeleteSelectedImage : AddSpotUIEvent()
}
