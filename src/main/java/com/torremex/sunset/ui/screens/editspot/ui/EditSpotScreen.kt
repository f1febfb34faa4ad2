/*
 * Draws the edit form for one spot, sends every change to EditSpotViewModel as an event, and
 * reacts to the state it gets back. The spot is loaded by turning the bare id into a "spots/{id}"
 * path. Save and delete run in the view model and report through updateProgress and
 * deleteProgress. The when block at the end turns those into a loading overlay, an error toast or
 * a pop back. Each branch then sends ClearProgress, so an outcome is handled once and the idle
 * Success("") state comes back.
 */
package com.torremex.sunset.ui.screens.editspot.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.DismissAndPositiveDialog
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.LargeDangerButton
import com.torremex.sunset.ui.common.SmallButtonDark
import com.torremex.sunset.ui.screens.addspot.ui.LoadingOverlay
import com.torremex.sunset.ui.screens.addspot.ui.SpotFormFields
import com.torremex.sunset.ui.screens.editspot.state.EditSpotUIEvent
import com.torremex.sunset.ui.screens.editspot.viewmodel.EditSpotViewModel
import com.torremex.sunset.utils.Resource

/**
 * spotReference is the spot's bare id, as in the spot detail route.
 */
@Composable
fun EditSpotScreen(
    navController: NavController,
    spotReference: String,
    viewModel: EditSpotViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on spotReference, so recompositions do not reload the spot, while a new id starts
    // another load.
    LaunchedEffect(spotReference) { viewModel.onEvent(EditSpotUIEvent.SetSpotReference("spots/$spotReference")) }

    // The flag lives in the view model's state. Confirming closes the dialog before it starts the
    // delete.
    if (state.showDeleteDialog) {
        DismissAndPositiveDialog(
            onDismiss = { viewModel.onEvent(EditSpotUIEvent.ShowDeleteDialog(it)) },
            titleResId = R.string.are_you_sure,
            descriptionResId = R.string.delete_spot_description,
            positiveButtonTextResId = R.string.delete_spot,
            dismissButtonTextResId = R.string.cancel,
            onDismissButtonClick = { viewModel.onEvent(EditSpotUIEvent.ShowDeleteDialog(false)) },
            onPositiveButtonClick = {
                viewModel.onEvent(EditSpotUIEvent.ShowDeleteDialog(false))
                viewModel.onEvent(EditSpotUIEvent.DeleteSpot)
            }
        )
    }

    Scaffold(topBar = { GoBackTopAppBar(titleRes = R.string.edit_spot) { navController.popBackStack() } }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            // The fields show state.spot, so each keystroke goes through the view model before the
            // field displays it.
            SpotFormFields(
                name = state.spot.name,
                onNameChange = { viewModel.onEvent(EditSpotUIEvent.UpdateSpotName(it)) },
                description = state.spot.description,
                onDescriptionChange = { viewModel.onEvent(EditSpotUIEvent.UpdateSpotDescription(it)) },
                score = state.spot.score,
                onScoreChange = { viewModel.onEvent(EditSpotUIEvent.UpdateSpotScore(it)) },
                attributes = state.spotAttributes,
                selectedAttributes = state.spot.attributes,
                onAttributeClick = { viewModel.onEvent(EditSpotUIEvent.AttributeClicked(it)) }
            )
            Column(modifier = Modifier.padding(24.dp)) {
                // Saves the spot values held in state at the moment of the tap.
                SmallButtonDark(onClick = { viewModel.onEvent(EditSpotUIEvent.UpdateSpot) }, buttonText = R.string.save)
                CustomSpacer(16.dp)
                // Only opens the confirmation dialog; the delete itself starts from the dialog's
                // positive button.
                LargeDangerButton(
                    onClick = { viewModel.onEvent(EditSpotUIEvent.ShowDeleteDialog(true)) },
                    textResId = R.string.delete_spot,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    // Loading is checked before Error and both before success, so the overlay covers the form
    // while either request runs, even if the other has already finished.
    val progresses = listOf(state.updateProgress, state.deleteProgress)
    when {
        progresses.any { it is Resource.Loading } -> LoadingOverlay()
        progresses.any { it is Resource.Error } -> {
            // Shows the toast and resets both progresses, so this branch no longer matches on the
            // next composition.
            Toast.makeText(context, stringResource(R.string.generic_error), Toast.LENGTH_SHORT).show()
            viewModel.onEvent(EditSpotUIEvent.ClearProgress)
        }
        // Saved: back to the spot, which reads it again.
        state.updateProgress.data != "" -> LaunchedEffect(Unit) {
            // Keyed on Unit, so it runs once while this branch stays in the composition.
            // ClearProgress sets data back to "", which ends the branch.
            navController.popBackStack()
            viewModel.onEvent(EditSpotUIEvent.ClearProgress)
        }
        // Deleted: its detail goes too.
        state.deleteProgress.data != "" -> LaunchedEffect(Unit) {
            // Pops up to and including the spot detail route, so the user lands on the screen that
            // was below the detail.
            navController.popBackStack(SunsetRoutes.SpotDetailScreen.route, inclusive = true)
            viewModel.onEvent(EditSpotUIEvent.ClearProgress)
        }
    }
}
