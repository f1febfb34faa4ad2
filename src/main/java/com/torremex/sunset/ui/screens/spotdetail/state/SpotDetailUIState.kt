package com.torremex.sunset.ui.screens.spotdetail.state

import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotAttribute

/**
 * spotInfo stays Spot() until the spot is read; userLocation (0, 0) until the user's is known.
 */
data class SpotDetailUIState(
    val spotInfo: Spot = Spot(),
    val userIsAbleToEditOrRemoveSpot: Boolean = false,
    val isSpotLikedByUser: Boolean = false,
    val spotLikes: Int = 0,
    val userLocation: LatLng = LatLng(0.0, 0.0),
    val showAttrInfoDialog: Boolean = false,
    val attrSelectedDialog: SpotAttribute = SpotAttribute(),
    val showReportDialog: Boolean = false,
    val availableOptionsToReport: List<String> = emptyList(),
    val selectedReportOption: String = "",
    val additionalReportInformation: String = "",
    val reportSent: Boolean = false
)
