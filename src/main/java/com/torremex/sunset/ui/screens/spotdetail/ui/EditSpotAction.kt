package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState
import kotlin.jvm.internal.Lambda

/**
 * The spot id is read at click time and appended unencoded to the edit route.
 */
class EditSpotAction(private val navigateTo: (String) -> Unit, private val state: SpotDetailUIState)
    : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navigateTo("edit_spot_screen/spotReference=" + state.spotInfo.id)
    }
}
