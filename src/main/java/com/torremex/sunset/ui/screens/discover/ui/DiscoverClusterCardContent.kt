/*
 * Shows the selected cluster's card inside the animated overlay. Closing the card goes to
 * ClusterDeselectedEventHandler built with the view model. A tap on the card goes to
 * NavigateToSpotDetailAction, which receives the same State object rather than a copy of its
 * value.
 */
package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.torremex.sunset.ui.screens.discover.state.DiscoverUIState
import com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel

/**
 * State is held instead of its value, so each composition reads the latest DiscoverUIState.
 */
internal class DiscoverClusterCardContent(private val state: State<DiscoverUIState>, private val viewModel: DiscoverViewModel, private val navController: NavController) {
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {
        // clusterInfo is re-read on every recomposition, so the card always reflects the currently
        // selected cluster.
        SpotClusterInfo(
            state.value.clusterInfo,
            ClusterDeselectedEventHandler(viewModel),
            NavigateToSpotDetailAction(navController, state)
        )
    }
}
