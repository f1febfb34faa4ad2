/*
 * Shows the add-spot floating button only while no cluster is selected, and tapping it navigates
 * to the add-spot route.
 */
package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.AddSpotFAB
import com.torremex.sunset.ui.screens.discover.state.DiscoverUIState

class DiscoverAddSpotFabContent(
    private val state: State<DiscoverUIState>,
    private val navController: NavController,
) {

    @Composable
    operator fun invoke() {
        // Reading state.value here means a change to the selection flag recomposes this content
        // and hides or shows the button.
        if (!state.value.clusterInfo.isSelected)
            AddSpotFAB {
                navController.navigate(SunsetRoutes.AddSpotScreen.route)
            }
    }
}
