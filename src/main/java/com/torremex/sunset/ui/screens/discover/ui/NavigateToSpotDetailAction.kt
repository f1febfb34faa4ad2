/*
 * Navigates to the detail screen of the spot that the current cluster info points to.
 */
package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.torremex.sunset.ui.screens.discover.state.DiscoverUIState

class NavigateToSpotDetailAction(
    private val navController: NavController,
    private val state: State<DiscoverUIState>,
) : () -> Unit {

    override fun invoke() {
        // The state is read at call time, so the current spot id is used. For example, id 42 gives
        // spot_detail_screen/spotReference=42.
        navController.navigate("spot_detail_screen/spotReference=${state.value.clusterInfo.spot.id}")
    }
}
