/*
 * Adapts a view model to a Boolean-taking function, forwarding the given flag unchanged inside a
 * ShowExitDialog event.
 */
package com.torremex.sunset.ui.screens.addpost.ui

import com.torremex.sunset.ui.screens.addpost.state.AddPostUIEvent
import com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel

internal class ShowExitDialogAction(
    private val viewModel: AddPostViewModel
) : (Boolean) -> Unit{
    override fun invoke(show: Boolean) {
        viewModel.onEvent(AddPostUIEvent.ShowExitDialog(show))
    }
}
