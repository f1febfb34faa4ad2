package com.torremex.sunset.ui.screens.addreview.ui

import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Updates the selected spot attribute in the add review ViewModel.
 *
 * @param viewModel ViewModel that receives add review UI events.
 */
class SelectedAttributeChangedAction(private val viewModel: AddReviewViewModel) :
    (SpotAttribute) -> Unit {
    /**
     * Forwards one attribute per call; whether it adds, toggles or replaces a selection is the
     * ViewModel's rule.
     */
    override fun invoke(attribute: SpotAttribute) {
        viewModel.onEvent(AddReviewUIEvent.UpdateSelectedAttribute(attribute))
    }
}
