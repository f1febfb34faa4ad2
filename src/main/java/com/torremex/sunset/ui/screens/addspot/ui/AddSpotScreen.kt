/*
 * Compose screen for publishing a new spot from picked images, a name, description, score,
 * attributes and the device's current location. All of these live in AddSpotViewModel's state and
 * change only through its events. The location button asks for fine location permission when
 * needed and sends the coordinates back as UpdateSpotLocation; the view model then fills in the
 * place name shown here. Continue sends CreateNewSpot, and the screen reacts to uploadProgress
 * with an overlay, an error toast, or a move to Discover on success. LoadingOverlay is also used
 * by the review screen.
 */
package com.torremex.sunset.ui.screens.addspot.ui

import android.Manifest
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.AttributesBigListSelectable
import com.torremex.sunset.ui.common.CircularLoadingDialog
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.CustomTextField
import com.torremex.sunset.ui.common.DismissAndPositiveDialog
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.LargeLightButton
import com.torremex.sunset.ui.common.ScoreSlider
import com.torremex.sunset.ui.common.SunsetButton
import com.torremex.sunset.ui.screens.addpost.ui.AddImageItem
import com.torremex.sunset.ui.screens.addpost.ui.ImageItem
import com.torremex.sunset.ui.screens.addpost.ui.MAX_IMAGES_SELECTED
import com.torremex.sunset.ui.screens.addspot.state.AddSpotUIEvent
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL
import com.torremex.sunset.utils.Resource
import com.torremex.sunset.utils.getCurrentLocation
import com.torremex.sunset.utils.hasLocationPermission

@Composable
fun AddSpotScreen(navController: NavController, viewModel: AddSpotViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The picker is capped at MAX_IMAGES_SELECTED, and its whole result replaces the current
    // images, so picking again starts over rather than adding.
    val multiplePhotoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(MAX_IMAGES_SELECTED)
    ) { uris -> viewModel.onEvent(AddSpotUIEvent.UpdateSelectedImages(uris)) }
    // Both location paths below end here, wrapping the coordinates into a LatLng for the view
    // model.
    val updateLocation = { lat: Double, long: Double ->
        viewModel.onEvent(AddSpotUIEvent.UpdateSpotLocation(LatLng(lat, long)))
    }
    // A denied request leaves the location unchanged.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) getCurrentLocation(context, updateLocation)
    }
    val showExitDialog = AddSpotShowExitDialog(viewModel)
    // Leaving with a name or images typed in asks first.
    val goBack = {
        if (state.spotName.isNotBlank() || state.imageUris.isNotEmpty()) showExitDialog(true)
        else AddSpotPopBackStack(navController)()
    }
    // System back and the top bar arrow share goBack. Only a name or images trigger the question;
    // a description, score or location alone leaves without asking.
    BackHandler(onBack = goBack)

    // -1 means no toast; clearing right after showing means one error shows once, not on every
    // recomposition.
    if (state.errorToastText != -1) {
        Toast.makeText(context, stringResource(state.errorToastText), Toast.LENGTH_SHORT).show()
        AddSpotClearErrorToast(viewModel)()
    }
    if (state.showExitDialog) {
        // Cancel hides the dialog; discard hides it and pops the screen, losing the form.
        DismissAndPositiveDialog(
            onDismiss = showExitDialog,
            titleResId = R.string.are_you_sure,
            descriptionResId = R.string.exit_post_dialog,
            positiveButtonTextResId = R.string.discard_changes,
            dismissButtonTextResId = R.string.cancel,
            onDismissButtonClick = { showExitDialog(false) },
            onPositiveButtonClick = {
                showExitDialog(false)
                AddSpotPopBackStack(navController)()
            }
        )
    }

    Scaffold(topBar = { GoBackTopAppBar(titleRes = R.string.add_spot, onNavBackClick = goBack) }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            LazyRow {
                // The highlight is matched by uri equality, so only the tapped tile shows the
                // amber border and delete icon; the add tile always comes last.
                items(state.imageUris) { uri ->
                    ImageItem(
                        uri,
                        isSelected = state.selectedImage == uri,
                        onClick = AddSpotImageSelected(viewModel),
                        onDeleteImagesClick = AddSpotDeleteImage(viewModel)
                    )
                }
                item { AddImageItem(AddSpotPickImages(multiplePhotoPickerLauncher)) }
            }
            SpotFormFields(
                name = state.spotName,
                onNameChange = AddSpotUpdateName(viewModel),
                description = state.spotDescription,
                onDescriptionChange = AddSpotUpdateDescription(viewModel),
                score = state.spotScore,
                onScoreChange = AddSpotUpdateScore(viewModel),
                attributes = state.spotAttributes,
                selectedAttributes = state.selectedAttributes,
                onAttributeClick = AddSpotAttributeClicked(viewModel)
            )
            Column(modifier = Modifier.padding(24.dp)) {
                Text(stringResource(R.string.where_it_is), style = secondarySemiBoldBodyL)
                Text(state.locationName, style = secondaryRegularBodyL)
                CustomSpacer(8.dp)
                // With permission already held, the location is read straight away; otherwise the
                // request's callback reads it once permission is granted. The label reads add
                // until a location other than (0,0) is set.
                LargeLightButton(
                    onButtonClick = {
                        if (hasLocationPermission(context)) getCurrentLocation(context, updateLocation)
                        else permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    },
                    uiElementTextResId = if (state.location == LatLng(0.0, 0.0)) R.string.add_location else R.string.modify_location,
                    modifier = Modifier.fillMaxWidth()
                )
                CustomSpacer(16.dp)
                Text(stringResource(R.string.rules_publish_spot), style = secondaryRegularBodyL)
                CustomSpacer(16.dp)
                // There is no enabled check here: the view model rejects a blank name or missing
                // location with a toast instead.
                SunsetButton(textId = R.string.continue_text, onClick = AddSpotCreateNewSpot(viewModel))
            }
        }
    }

    // Placed after the Scaffold so the overlay draws above the form. This view model passes
    // failures through as Success("Error…"), so the check for "Error" must come before the
    // non-empty success branch.
    when (val progress = state.uploadProgress) {
        is Resource.Loading -> LoadingOverlay()
        is Resource.Success -> if (progress.data?.contains("Error") == true) {
            // Shown and cleared in the same pass, so progress returns to idle and the toast is not
            // repeated.
            Toast.makeText(context, stringResource(R.string.generic_error), Toast.LENGTH_SHORT).show()
            AddSpotClearUploadProgress(viewModel)()
        } else if (progress.data != "") {
            // A fresh Discover reads the spots again, the new one included.
            LaunchedEffect(progress.data) {
                // Keyed on the result so navigation happens once, not on each recomposition while
                // the success is still in state.
                AddSpotNavigate(navController)(SunsetRoutes.DiscoverScreen.route)
                AddSpotClearUploadProgress(viewModel)()
            }
        }
        else -> Unit
    }
}

/**
 * The fields a spot's author fills in and can later edit: name, description, score and attributes.
 */
@Composable
internal fun SpotFormFields(
    name: String,
    onNameChange: (String) -> Unit,
    description: String,
    onDescriptionChange: (String) -> Unit,
    score: Float,
    onScoreChange: (Float) -> Unit,
    attributes: List<SpotAttribute>,
    selectedAttributes: List<SpotAttribute>,
    onAttributeClick: (SpotAttribute) -> Unit,
) {
    CustomTextField(name, onNameChange, R.string.add_name_spot, secondarySemiBoldBodyL, Color(0xFF999999))
    CustomTextField(description, onDescriptionChange, R.string.about_spot, secondaryRegularBodyL, Color(0xFF999999))
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        // The float score is truncated for display, so 7.9 reads as 7.
        Text("${stringResource(R.string.spot_score)}: ${score.toInt()}", style = secondarySemiBoldBodyL)
        ScoreSlider(value = score, onValueChange = onScoreChange)
        Text(stringResource(R.string.sunset_attributes), style = secondarySemiBoldBodyL)
    }
    CustomSpacer(8.dp)
    // Selection state lives in the caller; this list only reports taps through onAttributeClick.
    AttributesBigListSelectable(attributes, selectedAttributes, onAttributeClick)
}

/**
 * Covers the screen while a publish runs; it takes the touches so the form can't be changed.
 */
@Composable
internal fun LoadingOverlay() {
    // Filling the screen with 30% black dims whatever is drawn beneath it and centres the spinner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .pointerInput(Unit) {},
        contentAlignment = Alignment.Center
    ) { CircularLoadingDialog() }
}
