/*
 * Lists every action the spot detail screen sends to SpotDetailViewModel.onEvent; each case either
 * sets one field of the screen state or starts work such as loading, liking or reporting.
 */
package com.torremex.sunset.ui.screens.spotdetail.state

import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.data.model.SpotAttribute

sealed class SpotDetailUIEvent {
    // spotReference is the path "spots/{id}".
    data class SetSpotReference(val spotReference: String) : SpotDetailUIEvent()
    /**
     * Toggles the like; it carries no flag, since the repository's reply tells whether a like was
     * added.
     */
    data object ModifyUserSpotLike : SpotDetailUIEvent()
    data class UpdateUserLocation(val location: LatLng) : SpotDetailUIEvent()
    data class ShowReportDialog(val show: Boolean) : SpotDetailUIEvent()
    data class SetSelectedReportOption(val option: String) : SpotDetailUIEvent()
    data class SetAdditionalReportInformation(val information: String) : SpotDetailUIEvent()
    data object SendReport : SpotDetailUIEvent()
    data class ShowReportSentDialog(val show: Boolean) : SpotDetailUIEvent()
    data class ShowAttrInfoDialog(val show: Boolean) : SpotDetailUIEvent()
    data class SetAttrSelectedDialog(val attribute: SpotAttribute) : SpotDetailUIEvent()
}
