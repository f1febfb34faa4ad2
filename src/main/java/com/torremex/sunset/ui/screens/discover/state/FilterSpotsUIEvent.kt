/*
 * Events FilterSpotsViewModel.onEvent handles: toggle an attribute, pick a minimum score, or reset
 * both choices.
 */
package com.torremex.sunset.ui.screens.discover.state

import com.torremex.sunset.data.model.SpotAttribute

sealed class FilterSpotsUIEvent {
    data class AttributeClicked(val attribute: SpotAttribute) : FilterSpotsUIEvent()
    data class ScoreClicked(val score: Int) : FilterSpotsUIEvent()
    data object ClearFilters : FilterSpotsUIEvent()
}
