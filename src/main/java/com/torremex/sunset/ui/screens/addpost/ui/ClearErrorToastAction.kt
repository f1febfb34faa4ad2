/*
 * Adapts a view model to a plain no-argument function, so a UI callback can send it the
 * ClearErrorToastText event.
 */
package com.torremex.sunset.ui.screens.addpost.ui

import com.torremex.sunset.ui.screens.addpost.state.AddPostUIEvent
import com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel

internal class ClearErrorToastAction(
    private val viewModel: AddPostViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(AddPostUIEvent.ClearErrorToastText)
    }
}
