/*
 * Supplies the edit-profile bottom sheet content and wires its two callbacks. Closing hides the
 * sheet from a coroutine, and saving forwards the user info to the view model as an UpdateUserInfo
 * event.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import com.torremex.sunset.ui.screens.editprofile.ui.BottomSheetEditProfileScreen
import com.torremex.sunset.ui.screens.myprofile.state.MyProfileUIEvent
import com.torremex.sunset.ui.screens.myprofile.viewmodel.MyProfileViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyProfileModalSheetContent(

    private val coroutineScope: CoroutineScope,
    private val editProfileModalState: ModalBottomSheetState,
    private val viewModel: MyProfileViewModel

) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) = BottomSheetEditProfileScreen(

        closeEditModalSheetAction = {

            coroutineScope.launch {
                // hide() is a suspend call that waits for the sheet animation, so it runs in the
                // held coroutine scope rather than directly in the close callback.
                editProfileModalState.hide()
            }
        },

        updateUserInfoAction = { userInfo ->
            viewModel.onEvent(MyProfileUIEvent.UpdateUserInfo(userInfo))
        }
    )
}
