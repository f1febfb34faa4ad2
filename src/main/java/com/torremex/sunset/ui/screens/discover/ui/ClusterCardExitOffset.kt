/*
 * Slide-out target for the cluster card: it moves down by its own height.
 */
package com.torremex.sunset.ui.screens.discover.ui

/**
 * Returns its input unchanged, so 150 stays 150, unlike ClusterCardEnterOffset.
 */
object ClusterCardExitOffset : (Int) -> Int {

    override fun invoke(value: Int) = value
}
