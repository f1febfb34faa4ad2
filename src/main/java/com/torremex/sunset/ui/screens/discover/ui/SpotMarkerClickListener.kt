/*
 * Wraps a cluster-selection callback in a named Function1 class, so it can be passed wherever a
 * SpotClusterItem callback is accepted.
 */
package com.torremex.sunset.ui.screens.discover.ui

import com.torremex.sunset.data.model.SpotClusterItem

/**
 * Forwards every cluster item unchanged to selectedCluster, adding no behaviour.
 */
internal class SpotMarkerClickListener(private val selectedCluster: Function1<SpotClusterItem, Unit>): Function1<SpotClusterItem, Unit> {
    override fun invoke(clusterItem: SpotClusterItem) = selectedCluster(clusterItem)
}
