package com.torremex.sunset.ui.screens.addreview.state

import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.utils.Resource

/**
 * errorToastText -1 means no pending toast; uploadProgress starts idle as Success("").
 */
data class AddReviewUIState(
    val reviewTitle: String = "",
    val reviewDescription: String = "",
    val reviewScore: Float = 0f,
    val spotAttributes: List<SpotAttribute> = emptyList(),
    val selectedAttributes: List<SpotAttribute> = emptyList(),
    val showExitDialog: Boolean = false,
    val showFinishedDialog: Boolean = false,
    val errorToastText: Int = -1,
    val uploadProgress: Resource<String> = Resource.Success("")
) {
    // A review needs a title and a description.
    val isReadyToPost: Boolean get() = reviewTitle.isNotBlank() && reviewDescription.isNotBlank()
}
