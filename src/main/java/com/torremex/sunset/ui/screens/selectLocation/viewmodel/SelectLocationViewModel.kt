/*
 * Keeps the point chosen in the location picker. It has no dependencies and stores nothing, so the
 * point lasts only as long as this view model. Each SelectLocation event simply replaces it.
 */
package com.torremex.sunset.ui.screens.selectLocation.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.ui.screens.selectLocation.state.SelectLocationUIEvent
import com.torremex.sunset.ui.screens.selectLocation.state.SelectLocationUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SelectLocationViewModel @Inject constructor() : ViewModel() {

    private val _state = MutableStateFlow(SelectLocationUIState())
    val state: StateFlow<SelectLocationUIState> = _state

    fun onEvent(event: SelectLocationUIEvent) {
        when (event) {
            is SelectLocationUIEvent.SelectLocation -> _state.value = state.value.copy(selectedLocation = event.location)
        }
    }
}
