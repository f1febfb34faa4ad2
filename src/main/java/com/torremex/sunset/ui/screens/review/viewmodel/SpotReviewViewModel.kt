/*
 * Loads one spot review from its document path and publishes it as screen state. Each
 * SetReviewReference event launches a collection of getSpotReviewByDocRef in viewModelScope, so
 * that collection ends when the view model is cleared.
 */
package com.torremex.sunset.ui.screens.review.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.review.state.SpotReviewUIEvent
import com.torremex.sunset.ui.screens.review.state.SpotReviewUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SpotReviewViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository
) : ViewModel() {

    private val _state = MutableStateFlow(SpotReviewUIState())
    val state: StateFlow<SpotReviewUIState> = _state

    fun onEvent(event: SpotReviewUIEvent) {
        when (event) {
            is SpotReviewUIEvent.SetReviewReference -> viewModelScope.launch {
                databaseRepository.getSpotReviewByDocRef(event.reviewReference).collect {
                    // Each emission replaces the whole review; the state holds nothing else.
                    _state.value = state.value.copy(review = it)
                }
            }
        }
    }
}
