/*
 * Turns a cluster deselection into a ClusterVisibility event for the view model, so it can serve
 * as a plain (SpotClusterItem) -> Unit callback.
 */
package com.torremex.sunset.ui.screens.discover.ui

import com.torremex.sunset.data.model.SpotClusterItem
import com.torremex.sunset.ui.screens.discover.state.DiscoverUIEvent
import com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel

class ClusterDeselectedEventHandler(
    private val viewModel: DiscoverViewModel,
) : (SpotClusterItem) -> Unit {

    override fun invoke(clusterItem: SpotClusterItem) {
        // Sends a copy with isSelected forced to false, whatever flag the incoming item carried.
        viewModel.onEvent(
            DiscoverUIEvent.ClusterVisibility(
                clusterItem.copy(isSelected = false),
            ),
        )
    }
}
