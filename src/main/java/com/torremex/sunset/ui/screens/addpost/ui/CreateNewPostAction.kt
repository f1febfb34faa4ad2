/*
 * Fixes a spot reference at construction and exposes a no-argument function that sends
 * CreateNewPost with that reference to the view model.
 */
package com.torremex.sunset.ui.screens.addpost.ui

import com.torremex.sunset.ui.screens.addpost.state.AddPostUIEvent
import com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel

internal class CreateNewPostAction(
    private val viewModel: AddPostViewModel,
    private val spotReference: String
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            AddPostUIEvent.CreateNewPost(spotReference)
        )
    }
}
