/*
 * Defines every input the edit-spot screen sends to EditSpotViewModel.onEvent, from single field
 * edits to save, delete and the reset of both progresses.
 */
package com.torremex.sunset.ui.screens.editspot.state

import com.torremex.sunset.data.model.SpotAttribute

sealed class EditSpotUIEvent {
    // spotReference is the spot's path, "spots/{id}".
    data class SetSpotReference(val spotReference: String) : EditSpotUIEvent()
    data class UpdateSpotName(val name: String) : EditSpotUIEvent()
    data class UpdateSpotDescription(val description: String) : EditSpotUIEvent()
    data class UpdateSpotScore(val score: Float) : EditSpotUIEvent()
    data class AttributeClicked(val attribute: SpotAttribute) : EditSpotUIEvent()
    data class ShowDeleteDialog(val show: Boolean) : EditSpotUIEvent()
    /**
     * Saves the spot as it is in state when this event arrives.
     */
    data object UpdateSpot : EditSpotUIEvent()
    data object DeleteSpot : EditSpotUIEvent()
    /**
     * Returns both progresses to idle so the screen stops reacting to a finished request.
     */
    data object ClearProgress : EditSpotUIEvent()
}
