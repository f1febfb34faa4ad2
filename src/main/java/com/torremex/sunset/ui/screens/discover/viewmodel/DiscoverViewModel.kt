/*
 * Holds the Discover map state: every spot read from the database, the subset shown after
 * filtering, the selected cluster card and the user's location. LoadSpots starts a collection that
 * refreshes allSpots, keeps or drops the selected card, and then reapplies the last filters. The
 * clusters on the map change only through applyFilters.
 */
package com.torremex.sunset.ui.screens.discover.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.data.model.SpotClusterItem
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.discover.state.DiscoverUIEvent
import com.torremex.sunset.ui.screens.discover.state.DiscoverUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository
) : ViewModel() {

    private val _state = MutableStateFlow(DiscoverUIState())
    val state: StateFlow<DiscoverUIState> = _state

    // Every spot, kept so that filters can be changed or cleared later.
    private var allSpots = listOf<Spot>()
    // The filters applied last, kept for when the spots are read again.
    private var filters: Pair<Int, List<SpotAttribute>> = 0 to listOf()

    private fun loadSpots() {
        viewModelScope.launch {
            databaseRepository.getAllSpots().collectLatest { spots ->
                allSpots = spots
                // The card shows the selected spot as it is now, or goes with it.
                val selected = spots.find { it.id == state.value.clusterInfo.spot.id }
                // If the selected spot is still in the list, the card keeps its item with the
                // fresh spot data. If the spot is gone, a default SpotClusterItem closes the card.
                _state.value = state.value.copy(clusterInfo = selected?.let { state.value.clusterInfo.copy(spot = it) } ?: SpotClusterItem())
                // Reapplied after every reload, so new data arrives already filtered by the last
                // choice.
                applyFilters(filters.first, filters.second)
            }
        }
    }

    fun onEvent(event: DiscoverUIEvent) {
        when (event) {
            is DiscoverUIEvent.ClusterVisibility -> _state.value = state.value.copy(clusterInfo = event.clusterItem)
            is DiscoverUIEvent.GoToUserLocation -> _state.value = state.value.copy(goToUserLocation = event.goToUserLocation)
            is DiscoverUIEvent.UpdateUserLocation -> _state.value = state.value.copy(userLocation = event.location)
            is DiscoverUIEvent.LoadSpots -> loadSpots()
        }
    }

    /**
     * Shows the spots scoring at least minimumScore that have every one of the attributes.
     */
    fun applyFilters(minimumScore: Int, attributes: List<SpotAttribute>) {
        // Stored before the spots are shown, so the next reload in loadSpots reuses these values.
        filters = minimumScore to attributes
        showSpots(filterSpots(allSpots, minimumScore, attributes))
    }

    private fun showSpots(spots: List<Spot>) {
        _state.value = state.value.copy(
            mapState = state.value.mapState.copy(clusterItems = spots.map { SpotClusterItem(it) })
        )
    }
}

/**
 * Keeps spots scoring at least minimumScore whose attribute ids include every requested id. With
 * minimum 4 and ids [1, 3], a spot scoring 5 with [1, 2, 3] is kept; one scoring 5 with [1, 2], or
 * 3 with [1, 3], is dropped. An empty attribute list checks the score alone.
 */
internal fun filterSpots(spots: List<Spot>, minimumScore: Int, attributes: List<SpotAttribute>): List<Spot> {
    val ids = attributes.map { it.spotAttributeId }
    return spots.filter { spot ->
        spot.score >= minimumScore && spot.attributes.map { it.spotAttributeId }.containsAll(ids)
    }
}
