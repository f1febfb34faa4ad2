/*
 * Holds the edit-spot form state and applies each EditSpotUIEvent to it. Field events copy the
 * spot with one value changed. Save and delete run repository flows in viewModelScope and copy
 * every emitted Resource into updateProgress or deleteProgress for the screen to act on. The
 * selectable attributes come from the use case as soon as the view model is created.
 */
package com.torremex.sunset.ui.screens.editspot.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.data.repositories.LocationRepository
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase
import com.torremex.sunset.ui.screens.editspot.state.EditSpotUIEvent
import com.torremex.sunset.ui.screens.editspot.state.EditSpotUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditSpotViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository,
    private val getSpotAttributesUseCase: GetSpotAttributesUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(EditSpotUIState())
    val state: StateFlow<EditSpotUIState> = _state

    init {
        viewModelScope.launch {
            // Collects for the view model's lifetime; each emission replaces the whole list of
            // selectable attributes.
            getSpotAttributesUseCase().collect { _state.value = state.value.copy(spotAttributes = it) }
        }
    }

    fun onEvent(event: EditSpotUIEvent) {
        // Snapshot taken before the when, so save and delete send the spot as it was at the event,
        // and later edits do not change a request already running.
        val spot = state.value.spot
        // AttributeClicked toggles membership: with [A] selected, clicking A leaves [] and
        // clicking B gives [A, B].
        when (event) {
            is EditSpotUIEvent.SetSpotReference -> viewModelScope.launch {
                // Every emission replaces the whole spot, so a later emission also overwrites
                // name, description, score and attributes edited since the last one.
                databaseRepository.getSpotByDocRef(event.spotReference).collect { _state.value = state.value.copy(spot = it) }
            }
            is EditSpotUIEvent.UpdateSpotName -> _state.value = state.value.copy(spot = spot.copy(name = event.name))
            is EditSpotUIEvent.UpdateSpotDescription ->
                _state.value = state.value.copy(spot = spot.copy(description = event.description))
            is EditSpotUIEvent.UpdateSpotScore -> _state.value = state.value.copy(spot = spot.copy(score = event.score))
            is EditSpotUIEvent.AttributeClicked -> _state.value = state.value.copy(
                spot = spot.copy(
                    attributes = if (event.attribute in spot.attributes) spot.attributes - event.attribute
                    else spot.attributes + event.attribute
                )
            )
            is EditSpotUIEvent.ShowDeleteDialog -> _state.value = state.value.copy(showDeleteDialog = event.show)
            is EditSpotUIEvent.UpdateSpot -> viewModelScope.launch {
                databaseRepository.updateSpot(spot, listOf()).collect { _state.value = state.value.copy(updateProgress = it) }
            }
            is EditSpotUIEvent.DeleteSpot -> viewModelScope.launch {
                // Uses the snapshot's id. Its progress drives the screen's pop back past the spot
                // detail.
                databaseRepository.deleteSpot(spot.id).collect { _state.value = state.value.copy(deleteProgress = it) }
            }
            is EditSpotUIEvent.ClearProgress ->
                _state.value = state.value.copy(updateProgress = Resource.Success(""), deleteProgress = Resource.Success(""))
        }
    }
}
