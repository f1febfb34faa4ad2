/*
 * Holds the spot detail screen state and turns SpotDetailUIEvent messages into state changes and
 * repository calls. SetSpotReference must come first: it stores the spot path, then loadSpot
 * resolves the signed-in user's username and starts collecting the spot and the report options.
 * Likes and reports later reuse the stored path and username, so before that they act on an empty
 * reference or, for likes, do nothing. Every change replaces _state with a copy, and the screen
 * reads it through state.
 */
package com.torremex.sunset.ui.screens.spotdetail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIEvent
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SpotDetailViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(SpotDetailUIState())
    val state: StateFlow<SpotDetailUIState> = _state

    /**
     * Empty until SetSpotReference arrives; modifyLike and sendReport send whatever it holds.
     */
    private var spotReference = ""

    // The signed-in user's username; blank for a guest.
    private var username = ""

    fun onEvent(event: SpotDetailUIEvent) {
        when (event) {
            is SpotDetailUIEvent.SetSpotReference -> {
                // Stored before loadSpot, because its coroutines read the field.
                spotReference = event.spotReference
                loadSpot()
            }
            is SpotDetailUIEvent.ModifyUserSpotLike -> modifyLike()
            is SpotDetailUIEvent.UpdateUserLocation -> _state.value = state.value.copy(userLocation = event.location)
            is SpotDetailUIEvent.ShowReportDialog -> _state.value = state.value.copy(showReportDialog = event.show)
            is SpotDetailUIEvent.SetSelectedReportOption -> _state.value = state.value.copy(selectedReportOption = event.option)
            is SpotDetailUIEvent.SetAdditionalReportInformation ->
                _state.value = state.value.copy(additionalReportInformation = event.information)
            is SpotDetailUIEvent.SendReport -> sendReport()
            is SpotDetailUIEvent.ShowReportSentDialog -> _state.value = state.value.copy(reportSent = event.show)
            is SpotDetailUIEvent.ShowAttrInfoDialog -> _state.value = state.value.copy(showAttrInfoDialog = event.show)
            is SpotDetailUIEvent.SetAttrSelectedDialog -> _state.value = state.value.copy(attrSelectedDialog = event.attribute)
        }
    }

    private fun loadSpot() {
        viewModelScope.launch {
            // No signed-in user or no email leaves username empty through orEmpty, so the user
            // counts as a guest.
            username = authRepository.getCurrentUser()?.email
                ?.let { databaseRepository.getUserProfileByEmail(it).username }.orEmpty()
            // Each emitted spot rebuilds the ownership, like and count fields; edit rights need an
            // exact, case-sensitive username match, while the like test lowercases the username
            // first, e.g. username User1 with likes [user1, user2] gives liked true and spotLikes
            // 2.
            databaseRepository.getSpotByDocRef(spotReference).collectLatest { spot ->
                _state.value = state.value.copy(
                    spotInfo = spot,
                    userIsAbleToEditOrRemoveSpot = username.isNotBlank() && username == spot.spottedBy.username,
                    isSpotLikedByUser = username.lowercase() in spot.likes,
                    spotLikes = spot.likes.size
                )
            }
        }
        // A second coroutine, because the first suspends in collectLatest for as long as the spot
        // flow emits.
        viewModelScope.launch {
            databaseRepository.getSpotReportsOptions().collectLatest {
                _state.value = state.value.copy(availableOptionsToReport = it)
            }
        }
    }

    // Guests can't like.
    private fun modifyLike() {
        // username is set inside loadSpot's coroutine, so a like sent before it resolves is
        // dropped as well.
        if (username.isBlank()) return
        viewModelScope.launch {
            databaseRepository.modifyUserSpotLike(spotReference, username).collectLatest {
                if (it is Resource.Success) {
                    // Only a Success is applied, and any other success text counts as a removal,
                    // e.g. 5 likes becomes 6 on "Like added" and 4 otherwise.
                    val liked = it.data == "Like added"
                    _state.value = state.value.copy(
                        isSpotLikedByUser = liked,
                        spotLikes = state.value.spotLikes + if (liked) 1 else -1
                    )
                }
            }
        }
    }

    // The screen raises the sent dialog itself.
    private fun sendReport() {
        viewModelScope.launch {
            // The report takes the option and text held at call time; collect only drains the flow
            // and the state is left unchanged.
            databaseRepository.sendReport(
                type = "spot",
                issue = state.value.selectedReportOption,
                description = state.value.additionalReportInformation,
                reporter = username,
                docReference = spotReference
            ).collect()
        }
    }
}
