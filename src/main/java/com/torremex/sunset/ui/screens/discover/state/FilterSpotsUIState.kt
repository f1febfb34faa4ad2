package com.torremex.sunset.ui.screens.discover.state

import com.torremex.sunset.data.model.SpotAttribute

/**
 * selectedScore is the minimum score picked; 0 keeps every spot.
 */
data class FilterSpotsUIState(
    val attributes: List<SpotAttribute> = emptyList(),
    val selectedAttributes: List<SpotAttribute> = emptyList(),
    val selectedScore: Int = 0
)
