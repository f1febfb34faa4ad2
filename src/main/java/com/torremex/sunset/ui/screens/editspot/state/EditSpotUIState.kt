package com.torremex.sunset.ui.screens.editspot.state

import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.utils.Resource

/**
 * spot holds the edited values; the progresses start idle as Success("").
 */
data class EditSpotUIState(
    val spot: Spot = Spot(),
    val spotAttributes: List<SpotAttribute> = emptyList(),
    val showDeleteDialog: Boolean = false,
    val updateProgress: Resource<String> = Resource.Success(""),
    val deleteProgress: Resource<String> = Resource.Success("")
)
