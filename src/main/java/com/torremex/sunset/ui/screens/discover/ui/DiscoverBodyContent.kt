/*
 * Composes the Discover body: the map content from DiscoverContent, with the selected spot's card
 * sliding up over its bottom edge. It holds the view model, coroutine scope, filters sheet state
 * and NavController and turns them into handler objects that are passed down as callbacks. These
 * handlers are built again each time Content composes. The card's visibility follows
 * clusterInfo.isSelected, so selecting or clearing a cluster in DiscoverViewModel is enough to
 * show or hide the card.
 */
package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.torremex.sunset.ui.screens.discover.state.DiscoverUIState
import com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * State is kept unread here; reads of state.value inside Content subscribe this composable to
 * recomposition.
 */
internal class DiscoverBodyContent(private val state: State<DiscoverUIState>, private val viewModel: DiscoverViewModel, private val coroutineScope: CoroutineScope, private val spotFiltersModalState: ModalBottomSheetState, private val navController: NavController) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // Padding from the caller applies to the whole Box. The card also gets its own 24 dp
        // padding and sits at the bottom centre.
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
            // DiscoverContent is the first Box child, so the cluster card, declared later, is
            // drawn over it.
            DiscoverContent(state.value, ClusterSelectedEventHandler(viewModel), UpdateUserLocationEventHandler(viewModel), GoToUserLocationEventHandler(viewModel), ShowSpotFiltersAction(coroutineScope, spotFiltersModalState))
            // Cluster info card slides in at the bottom while a cluster is selected
            AnimatedVisibility(visible = state.value.clusterInfo.isSelected, modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp), enter = slideInVertically(initialOffsetY = ClusterCardEnterOffset), exit = slideOutVertically(targetOffsetY = ClusterCardExitOffset)) {
                // While isSelected turns false, this content stays composed until the exit slide
                // finishes; this is the AnimatedVisibilityScope.
                DiscoverClusterCardContent(state, viewModel, navController).Content(this)
            }
        }
    }
}
