/*
 * Adapts a view model to a String-taking function, forwarding each text value unchanged as an
 * UpdateDescriptionText event.
 */
package com.torremex.sunset.ui.screens.addpost.ui

import com.torremex.sunset.ui.screens.addpost.state.AddPostUIEvent
import com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel

internal class UpdateDescriptionAction(
    private val viewModel: AddPostViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onEvent(AddPostUIEvent.UpdateDescriptionText(text))
    }
}
