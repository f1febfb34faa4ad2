/*
 * Click callback that routes to the edit screen for the spot held in state.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState

class EditSpotAction(private val navigateTo: (String) -> Unit, private val state: SpotDetailUIState)
    : Function0<Unit> {
    override fun invoke() {
        // The id is read when the callback runs, not when it is built.
        navigateTo("edit_spot_screen/spotReference=" + state.spotInfo.id)
    }
}
