/*
 * Supplies the profile top app bar as a composable lambda. The bar shows the username from the
 * current UI state and opens the settings bottom sheet when settings is tapped.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.torremex.sunset.ui.common.MyProfileTopAppBar
import com.torremex.sunset.ui.screens.myprofile.state.MyProfileUIState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SettingsTopAppBarContent(

    private val state: State<MyProfileUIState>,
    private val coroutineScope: CoroutineScope,
    private val settingsModalState: ModalBottomSheetState

) : @Composable () -> Unit {

    /**
     * Reading state.value during composition makes the bar recompose when the UI state
     * changes.
     */
    @Composable
    override fun invoke() = MyProfileTopAppBar(

        username = state.value.userInfo.username,

        openSettingsAction = {

            coroutineScope.launch {
                // show() is a suspend call that waits for the sheet animation, so it is launched
                // in the held scope instead of running in the tap callback.
                settingsModalState.show()
            }
        }

    )
}
