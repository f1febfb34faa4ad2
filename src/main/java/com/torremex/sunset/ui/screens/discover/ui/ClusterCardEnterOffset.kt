/*
 * Start offset for the cluster card's slide-in: its full height plus 200 pixels.
 */
package com.torremex.sunset.ui.screens.discover.ui

object ClusterCardEnterOffset : (Int) -> Int {

    /**
     * Adds 200, so 150 becomes 350; values near Int.MAX_VALUE wrap negative.
     */
    override fun invoke(value: Int) = value + 200
}
