/*
 * Holds the add-spot form in one StateFlow, loads the attribute choices on creation and applies
 * each AddSpotUIEvent as a state copy. A new location is stored at once and then named through two
 * place lookups whose results fill locality and country. CreateNewSpot checks the name, then the
 * location, then resolves the signed-in author and builds a Spot from a snapshot of the form. It
 * streams the repository's upload progress into uploadProgress unfiltered, leaving error text for
 * the screen to catch.
 */
package com.torremex.sunset.ui.screens.addspot.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.R
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.data.repositories.LocationRepository
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase
import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddSpotViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository,
    private val getSpotAttributesUseCase: GetSpotAttributesUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(AddSpotUIState())
    val state: StateFlow<AddSpotUIState> = _state

    init {
        viewModelScope.launch {
            // Each emission replaces the choice list; the user's selections are kept.
            getSpotAttributesUseCase().collect { _state.value = state.value.copy(spotAttributes = it) }
        }
    }

    fun onEvent(event: AddSpotUIEvent) {
        // UpdateSelectedImages clears the highlight because the old uri may not be in the new
        // list.
        when (event) {
            is AddSpotUIEvent.AttributeClicked -> with(state.value) {
                // Toggle by equality: e.g. with [A, B] selected, tapping A leaves [B].
                _state.value = copy(
                    selectedAttributes = if (event.attribute in selectedAttributes) selectedAttributes - event.attribute
                    else selectedAttributes + event.attribute
                )
            }
            // Tapping the highlighted image again clears the highlight.
            is AddSpotUIEvent.ImageSelected -> _state.value = state.value.copy(
                selectedImage = if (state.value.selectedImage == event.uri) null else event.uri
            )
            is AddSpotUIEvent.UpdateSelectedImages -> _state.value = state.value.copy(imageUris = event.uris, selectedImage = null)
            is AddSpotUIEvent.DeleteSelectedImage -> with(state.value) {
                // Removes every entry equal to the highlight; with nothing highlighted no uri
                // matches and the list stays as it is. The highlight is cleared either way.
                _state.value = copy(imageUris = imageUris.filter { it != selectedImage }, selectedImage = null)
            }
            is AddSpotUIEvent.UpdateSpotLocation -> updateLocation(event.location)
            is AddSpotUIEvent.ShowExitDialog -> _state.value = state.value.copy(showExitDialog = event.show)
            is AddSpotUIEvent.UpdateSpotName -> _state.value = state.value.copy(spotName = event.name)
            is AddSpotUIEvent.UpdateSpotDescription -> _state.value = state.value.copy(spotDescription = event.description)
            is AddSpotUIEvent.UpdateSpotScore -> _state.value = state.value.copy(spotScore = event.score)
            is AddSpotUIEvent.ClearErrorToastText -> _state.value = state.value.copy(errorToastText = -1)
            is AddSpotUIEvent.ClearUploadProgress -> _state.value = state.value.copy(uploadProgress = Resource.Success(""))
            is AddSpotUIEvent.CreateNewSpot -> createSpot()
        }
    }

    private fun updateLocation(location: LatLng) {
        // Old place names are blanked first so they never show beside new coordinates while the
        // lookups run.
        _state.value = state.value.copy(location = location, locality = "", country = "")
        viewModelScope.launch {
            locationRepository.obtainLocalityFromLatLng(location).collect { _state.value = state.value.copy(locality = it) }
            // Runs only after the locality flow completes, since collect suspends until its flow
            // ends.
            locationRepository.obtainCountryFromLatLng(location).collect { _state.value = state.value.copy(country = it) }
        }
    }

    // Name and location are required; the author is the signed-in user.
    private fun createSpot() {
        val form = state.value
        // The name is checked before the location, so with both missing only the name toast shows.
        // (0,0) is the state's unset location.
        when {
            form.spotName.isBlank() -> _state.value = form.copy(errorToastText = R.string.complete_information_name)
            form.location == LatLng(0.0, 0.0) ->
                _state.value = form.copy(errorToastText = R.string.complete_information_location)
            else -> viewModelScope.launch {
                val author = databaseRepository.getUserProfileByEmail(authRepository.getCurrentUser()?.email.orEmpty())
                // location holds the readable name, e.g. "Spain" when only the country resolved,
                // while locationInLatLng keeps the coordinates.
                val spot = Spot(
                    name = form.spotName,
                    description = form.spotDescription,
                    location = form.locationName,
                    locationInLatLng = form.location,
                    score = form.spotScore,
                    attributes = form.selectedAttributes,
                    spottedBy = author
                )
                // The form snapshot is used, so edits made during the author lookup don't reach
                // the upload.
                databaseRepository.createSpot(spot, form.imageUris).collect { _state.value = state.value.copy(uploadProgress = it) }
            }
        }
    }
}
