/*
 * Compose screen for writing a review of one spot. It renders AddReviewViewModel's state and sends
 * every edit back as an event through small action wrappers. Title and description gate the
 * continue button, which asks the view model to upload the review under the spot's "spots/{id}"
 * path. While the upload runs, an overlay blocks the form. A non-empty success opens the finished
 * dialog, whose exits navigate to the spot detail route with the bare id.
 */
package com.torremex.sunset.ui.screens.addreview.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.ui.common.AttributesBigListSelectable
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.CustomTextField
import com.torremex.sunset.ui.common.DismissAndPositiveDialog
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.ScoreSlider
import com.torremex.sunset.ui.common.SunsetButton
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel
import com.torremex.sunset.ui.screens.addspot.ui.LoadingOverlay
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL
import com.torremex.sunset.utils.Resource

/**
 * spotReference is the reviewed spot's bare id, as in the spot detail route.
 */
@Composable
fun AddSpotReviewScreen(
    navController: NavController,
    spotReference: String,
    viewModel: AddReviewViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Built from isReadyToPost and shared by the system back press and the top bar arrow, so both
    // behave alike.
    val backOrExit = BackOrExitAction(state.isReadyToPost, viewModel, navController)
    BackHandler(onBack = backOrExit)

    // -1 is the state's no-toast value; the clear call right after the toast stops the same error
    // from showing again on every recomposition.
    if (state.errorToastText != -1) {
        Toast.makeText(context, stringResource(state.errorToastText), Toast.LENGTH_SHORT).show()
        ClearErrorToastTextAction(viewModel)()
    }
    // Cancel only hides the dialog; discard hides it and pops this screen, dropping the unsent
    // form.
    if (state.showExitDialog) {
        DismissAndPositiveDialog(
            onDismiss = ShowExitDialogAction(viewModel),
            titleResId = R.string.are_you_sure,
            descriptionResId = R.string.exit_post_dialog,
            positiveButtonTextResId = R.string.discard_changes,
            dismissButtonTextResId = R.string.cancel,
            onDismissButtonClick = { ShowExitDialogAction(viewModel)(false) },
            onPositiveButtonClick = {
                ShowExitDialogAction(viewModel)(false)
                PopBackStackAction(navController)()
            }
        )
    }
    if (state.showFinishedDialog) {
        // Back on the spot, which reads its reviews again.
        val backToSpot = {
            ShowFinishedDialogAction(viewModel)(false)
            navController.navigate("spot_detail_screen/spotReference=$spotReference", AddSpotReviewNavOptions)
        }
        // Dismissing the dialog and pressing its continue button both run backToSpot, so every way
        // out leads to the spot.
        DismissAndPositiveDialog(
            onDismiss = { backToSpot() },
            titleResId = R.string.post_review_finished,
            descriptionResId = R.string.post_review_finished_description,
            positiveButtonTextResId = null,
            dismissButtonTextResId = R.string.continue_text,
            onDismissButtonClick = backToSpot,
            onPositiveButtonClick = {}
        )
    }

    Scaffold(topBar = { GoBackTopAppBar(titleRes = R.string.add_review, onNavBackClick = backOrExit) }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            CustomTextField(
                state.reviewTitle, ReviewTitleChangedAction(viewModel), R.string.add_title_review,
                secondarySemiBoldBodyL, Color(0xFF999999)
            )
            CustomTextField(
                state.reviewDescription, ReviewDescriptionChangedAction(viewModel), R.string.add_description_review,
                secondaryRegularBodyL, Color(0xFF999999)
            )
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                // The slider's float is truncated for display, e.g. 7.9 shows as 7.
                Text("${stringResource(R.string.add_review_score)}: ${state.reviewScore.toInt()}", style = secondarySemiBoldBodyL)
                ScoreSlider(value = state.reviewScore, onValueChange = ReviewScoreChangedAction(viewModel))
                Text(stringResource(R.string.add_attributes_review), style = secondarySemiBoldBodyL)
            }
            CustomSpacer(8.dp)
            AttributesBigListSelectable(state.spotAttributes, state.selectedAttributes, SelectedAttributeChangedAction(viewModel))
            Column(modifier = Modifier.padding(24.dp)) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(Color(0xFFFFB300)),
                    content = AddReviewScreenComposables.reviewRulesText
                )
                CustomSpacer(16.dp)
                // The route holds the bare id, so the "spots/" prefix is added here to give the
                // path CreateNewReview expects.
                SunsetButton(
                    textId = R.string.continue_text,
                    onClick = CreateReviewAction(viewModel, "spots/$spotReference"),
                    enabled = state.isReadyToPost
                )
            }
        }
    }

    // Placed after the Scaffold so the overlay draws above the form. Failures never reach this
    // branch: the view model turns an "Error" result back into the idle Success("") and raises a
    // toast instead.
    when (val progress = state.uploadProgress) {
        is Resource.Loading -> LoadingOverlay()
        is Resource.Success -> if (progress.data != "") {
            // Keyed on the result so the dialog opens once per upload; clearing progress back to
            // Success("") then takes the screen out of this branch.
            LaunchedEffect(progress.data) {
                ShowFinishedDialogAction(viewModel)(true)
                ClearUploadProgressAction(viewModel)()
            }
        }
        else -> Unit
    }
}
