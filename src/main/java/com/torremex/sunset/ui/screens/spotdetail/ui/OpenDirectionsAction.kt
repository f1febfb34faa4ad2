/*
 * Click handler that passes the spot location (latitude and longitude) from the UI state it holds
 * to openDirectionsOnGoogleMaps, together with the context it holds, each time it is invoked.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import android.content.Context
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState
import com.torremex.sunset.utils.openDirectionsOnGoogleMaps

internal class OpenDirectionsAction(
    private val context: Context,
    private val state: SpotDetailUIState
) : (() -> Unit) {
    override fun invoke() {
        openDirectionsOnGoogleMaps(context, state.spotInfo.locationInLatLng)
    }
}
