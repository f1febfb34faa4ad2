/*
 * Defines the enter-username screen's inputs: typing, continuing, accepting or showing the dialog,
 * and clearing the state.
 */
package com.torremex.sunset.ui.screens.enterusername.state

sealed class EnterUsernameUIEvent {
    data class UsernameChanged(val username: String) : EnterUsernameUIEvent()
    data object ContinueClicked : EnterUsernameUIEvent()
    data object AcceptDialogClicked : EnterUsernameUIEvent()
    data class SetShowDialog(val showDialog: Boolean) : EnterUsernameUIEvent()
    data object ClearState : EnterUsernameUIEvent()
}
