/*
 * Actions the review form sends to AddReviewViewModel.onEvent: text, score and attribute edits,
 * dialog flags, and resets of the toast and upload fields. CreateNewReview starts the upload.
 */
package com.torremex.sunset.ui.screens.addreview.state

import com.torremex.sunset.data.model.SpotAttribute

sealed class AddReviewUIEvent {
    data class ShowExitDialog(val show: Boolean) : AddReviewUIEvent()
    data class ShowFinishedDialog(val show: Boolean) : AddReviewUIEvent()
    data object ClearErrorToastText : AddReviewUIEvent()
    data object ClearUploadProgress : AddReviewUIEvent()
    // spotReference is the spot's path, "spots/{id}".
    data class CreateNewReview(val spotReference: String) : AddReviewUIEvent()
    data class UpdateReviewDescription(val description: String) : AddReviewUIEvent()
    data class UpdateReviewTitle(val title: String) : AddReviewUIEvent()
    /**
     * Taken straight from the slider; the screen shows it truncated to a whole number.
     */
    data class UpdateReviewScore(val score: Float) : AddReviewUIEvent()
    // Selects the attribute, or unselects it when selected.
    data class UpdateSelectedAttribute(val attribute: SpotAttribute) : AddReviewUIEvent()
}
