package com.torremex.sunset.ui.screens.addspot.state

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.utils.Resource

/**
 * errorToastText -1 means no pending toast; uploadProgress starts idle as Success("") and a
 * Success holding "Error…" is a failed publish. location (0,0) means not chosen yet.
 */
data class AddSpotUIState(
    val imageUris: List<Uri> = emptyList(),
    val selectedImage: Uri? = null,
    val spotName: String = "",
    val spotDescription: String = "",
    val spotScore: Float = 0f,
    val spotAttributes: List<SpotAttribute> = emptyList(),
    val selectedAttributes: List<SpotAttribute> = emptyList(),
    val location: LatLng = LatLng(0.0, 0.0),
    val locality: String = "",
    val country: String = "",
    val showExitDialog: Boolean = false,
    val errorToastText: Int = -1,
    val uploadProgress: Resource<String> = Resource.Success("")
) {
    // The spot's location text, e.g. "Barcelona, Spain".
    val locationName: String get() = listOf(locality, country).filter { it.isNotBlank() }.joinToString(", ")
}
