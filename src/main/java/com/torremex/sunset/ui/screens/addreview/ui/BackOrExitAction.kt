package com.torremex.sunset.ui.screens.addreview.ui

import androidx.navigation.NavController
import com.torremex.sunset.ui.screens.addreview.state.AddReviewUIEvent
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel

/**
 * Handles back navigation or exit action from the add review screen.
 *
 * If the review is ready to be posted, this shows the exit dialog.
 * Otherwise, it simply pops the back stack.
 *
 * @param isReadyToPost Whether the review is ready to be posted.
 * @param viewModel ViewModel that receives add review UI events.
 * @param navController Navigation controller used to pop the back stack.
 */
class BackOrExitAction(
    private val isReadyToPost: Boolean,
    private val viewModel: AddReviewViewModel,
    private val navController: NavController
) : () -> Unit {
    /**
     * isReadyToPost is fixed at construction; a stale instance keeps the old back behaviour.
     */
    override fun invoke() {
        // When ready, back only opens the exit dialog and does not navigate.
        if (isReadyToPost) viewModel.onEvent(AddReviewUIEvent.ShowExitDialog(true))
        else navController.popBackStack()
    }
}
