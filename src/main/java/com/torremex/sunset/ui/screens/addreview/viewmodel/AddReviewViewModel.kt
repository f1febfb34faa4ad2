/*
 * Keeps the review form in one StateFlow, loads the attribute choices on creation and turns each
 * AddReviewUIEvent into a state copy. CreateNewReview snapshots the form, resolves the signed-in
 * author's profile and builds a SpotReview. It then streams the repository's progress into
 * uploadProgress, catching failure text on the way, so the screen only sees loading, idle or a
 * real result.
 */
package com.torremex.sunset.ui.screens.addreview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase
import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddReviewViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository,
    private val getSpotAttributesUseCase: GetSpotAttributesUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(AddReviewUIState())
    val state: StateFlow<AddReviewUIState> = _state

    init {
        viewModelScope.launch {
            // Each emission replaces the whole list of selectable attributes; selections already
            // made are kept.
            getSpotAttributesUseCase().collect { _state.value = state.value.copy(spotAttributes = it) }
        }
    }

    fun onEvent(event: AddReviewUIEvent) {
        when (event) {
            is AddReviewUIEvent.ShowExitDialog -> _state.value = state.value.copy(showExitDialog = event.show)
            is AddReviewUIEvent.ShowFinishedDialog -> _state.value = state.value.copy(showFinishedDialog = event.show)
            is AddReviewUIEvent.ClearErrorToastText -> _state.value = state.value.copy(errorToastText = -1)
            is AddReviewUIEvent.ClearUploadProgress -> _state.value = state.value.copy(uploadProgress = Resource.Success(""))
            is AddReviewUIEvent.CreateNewReview -> createReview(event.spotReference)
            is AddReviewUIEvent.UpdateReviewDescription -> _state.value = state.value.copy(reviewDescription = event.description)
            is AddReviewUIEvent.UpdateReviewTitle -> _state.value = state.value.copy(reviewTitle = event.title)
            is AddReviewUIEvent.UpdateReviewScore -> _state.value = state.value.copy(reviewScore = event.score)
            is AddReviewUIEvent.UpdateSelectedAttribute -> with(state.value) {
                // A toggle: e.g. with [A] selected, a tap on B gives [A, B], and a tap on A then
                // gives [B].
                _state.value = copy(
                    selectedAttributes = if (event.attribute in selectedAttributes) selectedAttributes - event.attribute
                    else selectedAttributes + event.attribute
                )
            }
        }
    }

    // The author is the signed-in user; a failure comes back as Success("Error: …").
    private fun createReview(spotReference: String) {
        // Read before launching, so edits made while the profile lookup suspends don't change the
        // review being sent.
        val form = state.value
        viewModelScope.launch {
            val author = databaseRepository.getUserProfileByEmail(authRepository.getCurrentUser()?.email.orEmpty())
            val review = SpotReview(
                title = form.reviewTitle,
                description = form.reviewDescription,
                postedBy = author,
                spotAttributes = form.selectedAttributes,
                score = form.reviewScore
            )
            databaseRepository.createSpotReview(spotReference, review).collect {
                // A result whose text starts with "Error" becomes the generic error toast and
                // resets progress to the idle Success(""), so the finished dialog never opens for
                // it. Anything else, including an emission with no data, is stored as it comes.
                _state.value = if (it.data?.startsWith("Error") == true) {
                    state.value.copy(errorToastText = R.string.generic_error, uploadProgress = Resource.Success(""))
                } else {
                    state.value.copy(uploadProgress = it)
                }
            }
        }
    }
}
