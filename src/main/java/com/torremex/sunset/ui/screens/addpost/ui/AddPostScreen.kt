/*
 * Builds the screen for creating a post: the user picks images with the system photo picker,
 * writes a description and presses Continue to create a post for the given spot. AddPostScreen
 * collects AddPostUIState from the Hilt view model and turns user actions into AddPostUIEvent
 * values or action objects built around the model. AddPostContent only draws that state and calls
 * the callbacks it is handed. State also drives one-shot effects: an error toast, the discard
 * dialog, a blocking loading overlay, and a redirect to Discover once the upload succeeds. Each
 * effect calls a matching clear callback after it fires.
 */
package com.torremex.sunset.ui.screens.addpost.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.WarningAmber
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torremex.sunset.R
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.AutoSlidingCarousel
import com.torremex.sunset.ui.common.CircularLoadingDialog
import com.torremex.sunset.ui.common.CustomIcon
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.CustomTextField
import com.torremex.sunset.ui.common.DismissAndPositiveDialog
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.SunsetButton
import com.torremex.sunset.ui.screens.addpost.state.AddPostUIEvent
import com.torremex.sunset.ui.screens.addpost.state.AddPostUIState
import com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineL
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.tertiaryMediumBodyL
import com.torremex.sunset.utils.Resource
import com.torremex.sunset.utils.shimmerBrush

/**
 * Enforced in the description field's change callback, not by the text field itself.
 */
private const val MAX_CHAR_LENGTH_DESCRIPTION = 2500
/**
 * Public, and used here as the picker's per-launch limit.
 */
const val MAX_IMAGES_SELECTED = 8

/**
 * spotReference is used only when building the Continue action, so the post is created against
 * that spot.
 */
@Composable
fun AddPostScreen(
    model: AddPostViewModel = hiltViewModel(),
    spotReference: String,
    navController: NavController,
) {
    // Collection is tied to the lifecycle, and every branch below reads this one snapshot.
    val state by model.state.collectAsStateWithLifecycle()
    // The picker caps one selection at MAX_IMAGES_SELECTED; the returned list, empty if the user
    // cancels, is sent whole and added to the selection.
    val multiplePhotoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(MAX_IMAGES_SELECTED),
    ) { uris -> model.onEvent(AddPostUIEvent.UpdateSelectedImages(uris)) }

    // System back asks for confirmation only when images are selected. With typed text but no
    // images, for example, the screen is left without a prompt.
    BackHandler(onBack = {
        if (state.imageUris.isNotEmpty()) {
            // The dialog itself is drawn by AddPostContent from state.showExitDialog, not here.
            model.onEvent(AddPostUIEvent.ShowExitDialog(true))
        } else {
            // This uses popBackStack, while the top bar arrow below uses navigateUp; both only run
            // when no images are selected.
            navController.popBackStack()
        }
    })

    Scaffold(
        topBar = {
            GoBackTopAppBar(
                titleRes = R.string.add_post,
            ) {
                // This is the same image check as the system back handler, so both exits behave
                // alike.
                if (state.imageUris.isNotEmpty()) {
                    model.onEvent(AddPostUIEvent.ShowExitDialog(true))
                } else {
                    navController.navigateUp()
                }
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
            // The content gets state and prebuilt callbacks, plus navController, which it needs
            // only for the redirect after a successful upload.
            AddPostContent(
                state = state,
                onImageSelected = { model.onEvent(AddPostUIEvent.ImageSelected(it)) },
                onAddImagesClick = OpenMultiplePhotoPickerAction(multiplePhotoPickerLauncher),
                onDeleteImagesClick = RemoveSelectedImageAction(model),
                onUpdateDescriptionText = UpdateDescriptionAction(model),
                setShowExitDialog = ShowExitDialogAction(model),
                exitAddPost = { navController.navigateUp() },
                clearErrorToast = ClearErrorToastAction(model),
                navController = navController,
                clearUploadProgress = ClearUploadProgressAction(model),
                onContinueClick = CreateNewPostAction(model, spotReference),
            )
        }
    }
}

/**
 * The upload overlay is emitted after the scrolling Column, so in the parent Box it is drawn above
 * the form.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AddPostContent(
    state: AddPostUIState,
    onImageSelected: (Uri) -> Unit,
    onAddImagesClick: () -> Unit,
    onDeleteImagesClick: () -> Unit,
    onUpdateDescriptionText: (String) -> Unit,
    setShowExitDialog: (Boolean) -> Unit,
    exitAddPost: () -> Unit,
    clearErrorToast: () -> Unit,
    navController: NavController,
    clearUploadProgress: () -> Unit,
    onContinueClick: () -> Unit,
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // A value of -1 means no message is pending. Because the toast is raised during composition,
    // it would repeat on every recomposition while a resource id is held, which is why
    // clearErrorToast follows at once.
    if (state.errorToastText != -1) {
        Toast.makeText(context, stringResource(id = state.errorToastText), Toast.LENGTH_SHORT).show()
        clearErrorToast()
    }

    // The positive and dismiss buttons both clear the flag first. Discard then leaves through
    // exitAddPost, which is navigateUp in the screen.
    if (state.showExitDialog) {
        DismissAndPositiveDialog(
            onDismiss = setShowExitDialog,
            titleResId = R.string.are_you_sure,
            descriptionResId = R.string.exit_post_dialog,
            positiveButtonTextResId = R.string.discard_changes,
            dismissButtonTextResId = R.string.cancel,
            onPositiveButtonClick = {
                setShowExitDialog(false)
                exitAddPost()
            },
            onDismissButtonClick = {
                setShowExitDialog(false)
            },
        )
    }

    // The whole form scrolls as one Column, so the 388 dp carousel, thumbnails, field and button
    // can overflow on small screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Pages come straight from imageUris by index. Each page crops the image to fill the
            // 388 dp height over a shimmerBrush background.
            AutoSlidingCarousel(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(388.dp),
                0,
                itemsCount = state.imageUris.size,
            ) { index ->
                GlideImage(
                    model = state.imageUris[index],
                    contentDescription = null,
                    modifier = Modifier.background(shimmerBrush(targetValue = 2000f)),
                    contentScale = ContentScale.Crop,
                )
            }

            // With no images the carousel has zero items, so this prompt is centred over the empty
            // area instead.
            if (state.imageUris.isEmpty()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(24.dp),
                    text = stringResource(id = R.string.add_images_spot),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = primaryBoldHeadlineL,
                )
            }
        }
        // The thumbnail strip mirrors imageUris, and the add tile is always the last item.
        LazyRow {
            // Selection is matched by URI equality, so at most one tile is highlighted unless the
            // same URI appears twice. The delete callback takes no URI, so the handler decides
            // which image goes.
            itemsIndexed(state.imageUris) { _, uri ->
                ImageItem(
                    uri,
                    isSelected = state.selectedImage == uri,
                    onClick = onImageSelected,
                    onDeleteImagesClick = onDeleteImagesClick,
                )
            }
            // The add tile is still shown when the selection is full; the picker limit applies per
            // launch.
            item {
                AddImageItem { onAddImagesClick() }
            }
        }
        CustomSpacer(8.dp)
        // Edits longer than 2500 characters are not forwarded, so the field keeps showing the
        // previous descriptionText. For example, a paste that would make 2501 characters only
        // raises a toast.
        CustomTextField(
            fieldText = state.descriptionText,
            updateTextFieldValue = {
                if (it.length <= MAX_CHAR_LENGTH_DESCRIPTION) {
                    onUpdateDescriptionText(it)
                } else {
                    Toast.makeText(context, R.string.max_characters_reached, Toast.LENGTH_SHORT).show()
                }
            },
            hint = R.string.add_post_description,
            textStyle = secondaryRegularBodyL,
            textColor = Color(0xFF999999),
        )
        CustomSpacer(24.dp)

        // The swipe hint appears only once there is something in the carousel to edit.
        if (state.imageUris.isNotEmpty()) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                colors = CardDefaults.cardColors(Color(0xFFFFB300)),
                elevation = CardDefaults.cardElevation(8.dp),
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                ) {
                    CustomIcon(
                        imageVector = Icons.Rounded.WarningAmber,
                        tint = Color.White,
                        contentDescription = null,
                    )
                    CustomSpacer(16.dp)
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = stringResource(id = R.string.swipe_to_edit),
                        color = Color.White,
                        style = tertiaryMediumBodyL,
                    )
                }
            }
            CustomSpacer(24.dp)
        }

        // Continue is enabled as soon as one image exists; the description may be empty.
        SunsetButton(
            modifier = Modifier.padding(horizontal = 24.dp),
            textId = R.string.continue_text,
            onClick = { onContinueClick() },
            enabled = state.imageUris.isNotEmpty(),
        )
        CustomSpacer(24.dp)
    }

    // Any other Resource variant draws nothing extra over the form.
    when (state.uploadProgress) {
        is Resource.Loading -> {
            // Because it is drawn after the form, the overlay fills the parent Box and dims
            // everything beneath it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The empty pointerInput makes this dimmed layer a touch target, so taps land on
                // it rather than on the form while the upload runs.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                        .pointerInput(Unit) {
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    CircularLoadingDialog()
                }
            }
        }
        is Resource.Success -> {
            // A success whose data contains the text Error is treated as a failure: a generic
            // toast is shown and the progress is cleared, so the user stays on the form.
            if (state.uploadProgress.data?.contains("Error") == true) {
                Toast.makeText(context, stringResource(id = R.string.generic_error), Toast.LENGTH_SHORT).show()
                clearUploadProgress()
            } else if (state.uploadProgress.data != "") {
                // Keyed on the data value, so the navigation runs once per distinct result rather
                // than on each recomposition.
                LaunchedEffect(state.uploadProgress.data) {
                    // Popping up to Discover inclusively before navigating there leaves a single
                    // fresh Discover on top. A stack of Discover, spot and add post, for example,
                    // ends with only the new Discover.
                    navController.navigate(SunsetRoutes.DiscoverScreen.route) {
                        popUpTo(SunsetRoutes.DiscoverScreen.route) { inclusive = true }
                    }
                    // Clearing after navigating keeps a stale success from redirecting again if
                    // this screen is shown again.
                    clearUploadProgress()
                }
            }
        }
        else -> Unit
    }
}
