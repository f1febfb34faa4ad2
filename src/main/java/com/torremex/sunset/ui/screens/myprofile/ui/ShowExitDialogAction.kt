/*
 * Wraps a no-argument callback that sends ShowExitDialog(true) to the view model to request the
 * exit dialog.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

import com.torremex.sunset.ui.screens.myprofile.state.MyProfileUIEvent
import com.torremex.sunset.ui.screens.myprofile.viewmodel.MyProfileViewModel

internal class ShowExitDialogAction(

    private val viewModel: MyProfileViewModel

) : () -> Unit {

    override operator fun invoke()
        = viewModel.onEvent(MyProfileUIEvent.ShowExitDialog(true))
}
