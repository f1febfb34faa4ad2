package com.torremex.sunset.ui.screens.discover.ui

import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel

class DiscoverFiltersApplier(
    private val viewModel: DiscoverViewModel,
) : (Int, List<SpotAttribute>) -> Unit {

    /**
     * Passes the minimum score and attributes to applyFilters unchanged and in the same order.
     */
    override fun invoke(minimumScore: Int, attributes: List<SpotAttribute>) {
        viewModel.applyFilters(
            minimumScore,
            attributes,
        )
    }
}
