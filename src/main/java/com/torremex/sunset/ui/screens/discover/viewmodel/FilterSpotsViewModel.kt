/*
 * Holds the filter sheet's choices: the attribute list streamed from GetSpotAttributesUseCase,
 * plus the chosen score and attributes. Events change only the choices; the attribute list changes
 * only when the use case emits.
 */
package com.torremex.sunset.ui.screens.discover.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase
import com.torremex.sunset.ui.screens.discover.state.FilterSpotsUIEvent
import com.torremex.sunset.ui.screens.discover.state.FilterSpotsUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class FilterSpotsViewModel @Inject constructor(
    private val getSpotAttributesUseCase: GetSpotAttributesUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(FilterSpotsUIState())
    val state: StateFlow<FilterSpotsUIState> = _state

    init {
        viewModelScope.launch {
            // Each emission replaces attributes and leaves selectedAttributes as they were.
            getSpotAttributesUseCase().collectLatest { _state.value = state.value.copy(attributes = it) }
        }
    }

    fun onEvent(event: FilterSpotsUIEvent) {
        // Toggling relies on SpotAttribute equality. ClearFilters sets the score back to 0 and
        // empties the selection but keeps the loaded attribute list.
        when (event) {
            // A second tap unselects the attribute.
            is FilterSpotsUIEvent.AttributeClicked -> _state.value = state.value.copy(
                selectedAttributes = if (event.attribute in state.value.selectedAttributes)
                    state.value.selectedAttributes - event.attribute
                else state.value.selectedAttributes + event.attribute
            )
            is FilterSpotsUIEvent.ScoreClicked -> _state.value = state.value.copy(selectedScore = event.score)
            is FilterSpotsUIEvent.ClearFilters -> _state.value = state.value.copy(selectedAttributes = emptyList(), selectedScore = 0)
        }
    }
}
