/*
 * Bottom sheet for editing the user's profile, driven by EditProfileViewModel state. The fields
 * and the photo picker send events, and Save starts the update; a LaunchedEffect keyed on
 * updateState reacts to the result. A save that returns data hands the stored profile to
 * updateUserInfoAction, resets updateState and closes the sheet. An error shows a toast and
 * resets, and the sheet stays open.
 */
package com.torremex.sunset.ui.screens.editprofile.ui

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torremex.sunset.R
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.ui.common.CardHandler
import com.torremex.sunset.ui.common.CardTitle
import com.torremex.sunset.ui.common.CircularLoadingDialog
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.ProfileImage
import com.torremex.sunset.ui.common.RoundedLightChangeImageButton
import com.torremex.sunset.ui.common.SunsetButton
import com.torremex.sunset.ui.screens.editprofile.state.EditProfileUIEvent
import com.torremex.sunset.ui.screens.editprofile.viewmodel.EditProfileViewModel
import com.torremex.sunset.utils.Resource

/**
 * Image (photo picker), name and location; once saved, the profile gets the new values and the
 * sheet closes.
 */
@Composable
fun BottomSheetEditProfileScreen(
    closeEditModalSheetAction: () -> Unit,
    updateUserInfoAction: (UserProfile) -> Unit,
    viewModel: EditProfileViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Cancelling the picker gives a null uri, which leaves newImage unchanged; a picked uri is
    // kept in its string form.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) viewModel.onEvent(EditProfileUIEvent.SetImage(uri.toString()))
    }

    // Runs each time updateState changes value. Success(null) is the idle value and is skipped, so
    // only a save that returned data counts. Resetting to idle after each result lets the next
    // result change the key again.
    LaunchedEffect(state.updateState) {
        val updateState = state.updateState
        if (updateState is Resource.Success && updateState.data != null) {
            // state.userInfo already holds the saved values, with the old image kept when none was
            // picked, so the caller gets what was stored.
            updateUserInfoAction(state.userInfo)
            viewModel.onEvent(EditProfileUIEvent.ClearUpdateState)
            closeEditModalSheetAction()
        } else if (updateState is Resource.Error) {
            Toast.makeText(context, updateState.message, Toast.LENGTH_SHORT).show()
            viewModel.onEvent(EditProfileUIEvent.ClearUpdateState)
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CardHandler()
        CustomSpacer(16.dp)
        CardTitle(R.string.edit_profile)
        CustomSpacer(16.dp)
        Box {
            // A picked image shows as soon as it is chosen; a blank newImage falls back to the
            // stored image.
            ProfileImage(image = state.newImage.ifBlank { state.userInfo.image }, size = 100.dp)
            RoundedLightChangeImageButton(
                onClick = { imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                modifier = Modifier.align(Alignment.BottomEnd)
            )
        }
        CustomSpacer(16.dp)
        // The field is driven by view model state: each keystroke goes through SetName and comes
        // back as state.name.
        OutlinedTextField(
            value = state.name,
            onValueChange = { viewModel.onEvent(EditProfileUIEvent.SetName(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.name)) },
            singleLine = true
        )
        CustomSpacer(8.dp)
        OutlinedTextField(
            value = state.location,
            onValueChange = { viewModel.onEvent(EditProfileUIEvent.SetLocation(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.location)) },
            singleLine = true
        )
        CustomSpacer(16.dp)
        SunsetButton(textId = R.string.save, onClick = { viewModel.onEvent(EditProfileUIEvent.SaveChanges) })
        // Shown only while the save is in progress.
        if (state.updateState is Resource.Loading) CircularLoadingDialog()
    }
}
