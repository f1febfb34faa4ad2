/*
 * Builds a spot's detail page from a view model's state and sends the user's actions back to that
 * view model. SpotDetailScreen prefixes the incoming reference with "spots/", passes it to the
 * model once per reference, and collects the model's state. It then hands that state to
 * SpotDetailContent, together with callbacks that each wrap one SpotDetailUIEvent.
 * SpotDetailContent reads all spot data from the state and reports every action through those
 * callbacks; its only local state is the scroll position and a shimmer flag. The first time
 * spotInfo differs from a default Spot(), the shimmer flag clears and location permission is
 * requested; a granted result feeds the user's position back through updateUserLocation, which
 * drives the distance row.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Brightness7
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.outlined.Brightness5
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.torremex.sunset.R
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.common.AttributeInfoDialog
import com.torremex.sunset.ui.common.AttributesBigListRow
import com.torremex.sunset.ui.common.AutoSlidingCarousel
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.IconButtonDark
import com.torremex.sunset.ui.common.LargeLightButton
import com.torremex.sunset.ui.common.ProfileImage
import com.torremex.sunset.ui.common.ReportDialog
import com.torremex.sunset.ui.common.ReviewCardSmall
import com.torremex.sunset.ui.common.RoundedLightBackButton
import com.torremex.sunset.ui.common.RoundedLightEditButton
import com.torremex.sunset.ui.common.RoundedLightLikeButton
import com.torremex.sunset.ui.common.RoundedLightReportButton
import com.torremex.sunset.ui.common.RoundedLightSendButton
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIEvent
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState
import com.torremex.sunset.ui.screens.spotdetail.viewmodel.SpotDetailViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineXS
import com.torremex.sunset.ui.theme.primaryMediumDisplayS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondaryRegularBodyS
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldHeadLineM
import com.torremex.sunset.utils.formatDate
import com.torremex.sunset.utils.generateDeepLink
import com.torremex.sunset.utils.getCurrentLocation
import com.torremex.sunset.utils.shimmerBrush
import kotlin.math.roundToInt

/**
 * Screen entry point that connects the view model to the stateless SpotDetailContent. The model
 * defaults to a Hilt-provided instance, so tests or previews can pass their own. spotReference is
 * the bare reference; the "spots/" prefix is added below.
 */
@Composable
fun SpotDetailScreen(
    navController: NavController,
    model: SpotDetailViewModel = hiltViewModel(),
    spotReference: String,
) {
    val apiReference = "spots/"
    // Worked example: a spotReference of "abc" becomes "spots/abc". This prefixed path is the
    // value sent in SetSpotReference and the key of the effect below.
    val spotApiReference = apiReference + spotReference

    // Once per spot, not on every recomposition: each one reads the spot again.
    LaunchedEffect(spotApiReference) {
        // The model receives the full prefixed path, not the bare reference that other screens in
        // the route strings below use.
        model.onEvent(
            SpotDetailUIEvent.SetSpotReference(spotReference = spotApiReference)
        )
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards, so the screen shows the latest state when it returns to the foreground.
    val state by model.state.collectAsStateWithLifecycle()

    // The Scaffold's inner padding is discarded, so the content is not inset by it and the
    // carousel can reach the top edge.
    Scaffold { _ ->
        Box(
            modifier = Modifier
                .padding(0.dp)
        ) {
            // Each report and dialog callback maps one-to-one onto a SpotDetailUIEvent. State
            // changes therefore flow only through the model, and the new state comes back through
            // the state flow collected above.
            SpotDetailContent(
                state,
                navController,
                navigateTo = spotDetailNavigate(navController),
                spotLikeClick = spotDetailLikeClick(model),
                updateUserLocation = spotDetailLocationUpdate(model),
                setShowReportDialog = { show ->
                    model.onEvent(SpotDetailUIEvent.ShowReportDialog(show))
                },
                setSelectedReportOption = { option ->
                    model.onEvent(SpotDetailUIEvent.SetSelectedReportOption(option))
                },
                setAdditionalReportInformation = { information ->
                    model.onEvent(SpotDetailUIEvent.SetAdditionalReportInformation(information))
                },
                sendReportButton = {
                    model.onEvent(SpotDetailUIEvent.SendReport)
                },
                setReportSentDialog = { show ->
                    model.onEvent(SpotDetailUIEvent.ShowReportSentDialog(show))
                },
                setShowAttrInfoDialog = { show ->
                    model.onEvent(SpotDetailUIEvent.ShowAttrInfoDialog(show))
                },
                setAttrSelectedDialog = spotDetailAttributeSelected(model)
            )
        }
    }
}

/**
 * Stateless body of the detail screen, where every visible value comes from state. While spotInfo
 * still equals a default Spot(), the fields are drawn as shimmer placeholders and the lower
 * sections are replaced by two placeholder boxes. Callbacks are invoked only on user action,
 * except updateUserLocation, which fires from the permission result.
 */
@Composable
fun SpotDetailContent(
    state: SpotDetailUIState,
    navController: NavController,
    navigateTo: (String) -> Unit,
    spotLikeClick: () -> Unit,
    updateUserLocation: (LatLng) -> Unit,
    setShowReportDialog: (Boolean) -> Unit,
    setSelectedReportOption: (String) -> Unit,
    setAdditionalReportInformation: (String) -> Unit,
    sendReportButton: () -> Unit,
    setReportSentDialog: (Boolean) -> Unit,
    setShowAttrInfoDialog: (Boolean) -> Unit,
    setAttrSelectedDialog: (SpotAttribute) -> Unit,
) {
    val scrollState = rememberScrollState()

    // Plain remember, not rememberSaveable: after the composition is recreated (for example on
    // rotation) this starts true again. The effect below then re-runs, clears it and requests
    // permission again.
    val showShimmer = remember {
        mutableStateOf(true)
    }

    // Needed both by the location lookup in the permission callback and by the share and
    // directions actions.
    val context = LocalContext.current

    // Share functionality
    val deepLink = generateDeepLink("spot", state.spotInfo.id)
    val shareSpotText = stringResource(id = R.string.share_spot_text)
    // The share text is the localized prefix, then one space, then the deep link.
    val shareText = "$shareSpotText $deepLink"

    // get location
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Runs only on a granted result. On denial nothing is reported, state.userLocation
            // keeps its current value, and the distance row is computed from that value.
            getCurrentLocation(context, requestPermissionLocationCallback(updateUserLocation))
        }
    }

    // Keyed on spotInfo, so this runs again whenever the model emits a spotInfo that is not equal
    // to the previous one. Each such run with loaded data launches the permission request again.
    LaunchedEffect(state.spotInfo) {
        // The equality check against a freshly built Spot() is the only loading signal here. A
        // spot whose data equals the default would stay shimmering forever.
        if (state.spotInfo != Spot()) {
            // Nothing in this file sets the flag back to true, so once cleared it stays cleared
            // for the life of this composition.
            showShimmer.value = false

            // When the permission is already held, Android returns a granted result without
            // showing a dialog, so the location callback still runs.
            requestPermissionLauncher.launch(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    // The dialog is shown purely from state, and closing it reports the Boolean back through
    // setShowAttrInfoDialog. The attribute it displays must already be in
    // state.attrSelectedDialog.
    if (state.showAttrInfoDialog) {
        AttributeInfoDialog(
            state.attrSelectedDialog,
            { setShowAttrInfoDialog(it) }
        )
    }

    // Shown while state.showReportDialog is true. The values below are read from state on each
    // recomposition, so edits typed into the dialog round-trip through the model before they
    // appear.
    if (state.showReportDialog) {
        val availableOptionsToReport =
            state.availableOptionsToReport

        val selectedReportOption = state.selectedReportOption

        val additionalReportInformation = state.additionalReportInformation

        val reportSent = state.reportSent

        // Cancel and dismiss are separate paths: cancel maps to ShowReportDialog, while dismiss of
        // the sent confirmation maps to ShowReportSentDialog.
        ReportDialog(
            onReportCancelled = { setShowReportDialog(it) },
            onReportDismissed = { setReportSentDialog(it) },
            reportDialogTitleResId = R.string.inform_about_spot,
            reportDialogDescriptionResId = R.string.inform_about_spot_description,
            availableReportOptions = availableOptionsToReport,
            onReportOptionSelected = { setSelectedReportOption(it) },
            reportOptionSelected = selectedReportOption,
            additionalReportInformation = additionalReportInformation,
            onAdditionalReportInformationChanged = { setAdditionalReportInformation(it) },
            sendReportButtonResId = R.string.send_report,
            onSendReportButtonPressed = remember(
                sendReportButton,
                setReportSentDialog
            ) {
                {
                    // The report is sent before the sent-dialog flag is raised, so the model
                    // receives SendReport first. The remember keys keep the same lambda instance
                    // until one of the two callbacks changes.
                    sendReportButton()
                    setReportSentDialog(true)
                }
            },
            reportSent = reportSent
        )
    }

    // The whole page scrolls as one column. The LazyRows inside scroll horizontally, so they do
    // not conflict with this vertical scroll.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // createRefs destructuring yields one reference per name. A reference only takes part
            // in layout if a child is constrained to it.
            val (carousel, backButton, sendRefButton, sendButton, editButton, likeButton, reportButton) = createRefs()

            // itemsCount is 0 until the spot loads, because it comes from featuredImages of the
            // current spotInfo. Each index is rendered by the composable that SpotImageItem(state)
            // returns.
            AutoSlidingCarousel(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(388.dp)
                    .constrainAs(carousel, ParentEdgesConstraints),
                itemsCount = state.spotInfo.featuredImages.size,
                itemContent = { index ->
                    SpotImageItem(state)(index)
                }
            )

            // The back action wraps the NavController directly rather than going through
            // navigateTo.
            RoundedLightBackButton(onBackClick = NavigateBackAction(navController), modifier = Modifier.constrainAs(backButton, TopStartMarginConstraints))

            // The share action receives the context and the precomputed shareText from above.
            RoundedLightSendButton(onClick = ShareAction(context, shareText), modifier = Modifier.constrainAs(sendButton, TopEndMarginConstraints))

            // The edit button is added only when the state allows editing or removing. It is
            // constrained relative to the send button, so it needs the send button's reference.
            if (state.userIsAbleToEditOrRemoveSpot) {
                RoundedLightEditButton(onEditClick = EditSpotAction(navigateTo, state), modifier = Modifier.constrainAs(editButton, SendButtonStartConstraints(sendButton)))
            }

            // The report button sits 16dp under the send button, on the same end margin.
            RoundedLightReportButton(onReportClick = ReportClickAction(setShowReportDialog), modifier = Modifier.constrainAs(reportButton, SendButtonBelowConstraints(sendButton)))

            // The like button sits in the bottom-end corner of the 388dp carousel.
            RoundedLightLikeButton(onClick = SpotLikeClickAction(spotLikeClick), modifier = Modifier.constrainAs(likeButton, ActionButtonsConstraints), state.isSpotLikedByUser)
        }

        // A separate ConstraintLayout for the spotter row, so its constraints are independent of
        // the carousel block above.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (avatar,
                spottedBy,
                username,
                created,

                ) = createRefs()

            // The 56dp avatar starts 16dp above this block, overlapping the carousel. The name
            // texts are positioned against it and the parent.
            ProfileImage(
                image = state.spotInfo.spottedBy.image,
                size = 56.dp,
                modifier = Modifier
                    .constrainAs(avatar, SpotterBlockStartTopConstraint),
            )

            // This static label is shown even while loading; only the username and date below are
            // blanked.
            Text(
                text = stringResource(id = R.string.spotted_by),
                modifier = Modifier.constrainAs(spottedBy, SpotterTextConstraint(avatar)),
                style = secondaryRegularBodyS
            )

            // While shimmering, the text is empty and the 100dp minimum width gives the shimmer
            // brush an area to paint. Once loaded, the username is prefixed with "@", so "maria"
            // shows as "@maria".
            Text(
                text = if (showShimmer.value) "" else "@" + state.spotInfo.spottedBy.username,
                modifier = Modifier
                    .constrainAs(username, SpottedByConstraint(spottedBy, avatar))
                    .background(
                        shimmerBrush(
                            showShimmer = showShimmer.value
                        )
                    )
                    .defaultMinSize(minWidth = 100.dp),
                style = primaryBoldHeadlineXS
            )

            // The date text sits at the top end. It also stays empty under the shimmer until the
            // spot loads.
            Text(
                text = if (showShimmer.value) "" else stringResource(id = R.string.created) + " " + formatDate(
                    state.spotInfo.creationDate
                ),
                modifier = Modifier
                    .constrainAs(created, SpotterBlockEndConstraint)
                    .background(
                        shimmerBrush(
                            showShimmer = showShimmer.value
                        )
                    )
                    .defaultMinSize(minWidth = 100.dp),
                style = secondaryRegularBodyS,
                color = Color(0xFF333333)
            )
        }

        // CustomSpacer is used for every vertical gap in this column and for the horizontal gaps
        // inside Rows.
        CustomSpacer(24.dp)

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            // Name and description share one layout, so the description can be constrained below
            // the name.
            val (
                name,
                description
            ) = createRefs()

            // Unlike the username, the name text is not blanked while loading; it shows the
            // default Spot's name over the shimmer. The 200dp minimum width keeps the placeholder
            // visible.
            Text(
                text = state.spotInfo.name,
                modifier = Modifier
                    .constrainAs(name, TitleStartConstraint)
                    .background(
                        shimmerBrush(
                            showShimmer = showShimmer.value
                        )
                    )
                    .defaultMinSize(minWidth = 200.dp),
                style = primaryMediumDisplayS,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )

            // Up to 10 wrapped lines, then an ellipsis. The 400dp minimum width sizes the loading
            // placeholder.
            Text(
                text = state.spotInfo.description,
                modifier = Modifier
                    .constrainAs(description, SpotTitleBelowConstraint(name))
                    .background(
                        shimmerBrush(
                            showShimmer = showShimmer.value
                        )
                    )
                    .defaultMinSize(minWidth = 400.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 10,
                style = secondaryRegularBodyM
            )

        }

        CustomSpacer(8.dp)

        // The Row always draws the shimmer background, but its children are added only after
        // loading. Before that, it is an empty strip of at least 100dp.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .background(
                shimmerBrush(
                    showShimmer = showShimmer.value
                )
            )
            .defaultMinSize(minWidth = 100.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!showShimmer.value) {
                CustomSpacer(16.dp)

                // An empty content description is passed, so this icon has no spoken label.
                Icon(Icons.Outlined.Brightness5, "")

                CustomSpacer(4.dp)

                Text(
                    text = "${state.spotInfo.score}",
                    style = secondaryRegularBodyM
                )

                CustomSpacer(8.dp)

                Text(
                    text = "\u00B7",
                    style = secondarySemiBoldBodyM,
                )

                CustomSpacer(8.dp)

                // The like count comes from state.spotLikes, not from spotInfo, so it can change
                // without spotInfo changing.
                Text(
                    text = "${state.spotLikes} ${stringResource(id = R.string.likes)}",
                    style = secondarySemiBoldBodyM
                )
            }
        }

        CustomSpacer(8.dp)

        // The location is shown in both the loading and loaded states, cut to one line with an
        // ellipsis.
        Text(
            text = state.spotInfo.location,
            modifier = Modifier.padding(horizontal = 24.dp),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = secondaryRegularBodyL
        )

        CustomSpacer(16.dp)

        // This branch decides between the full lower page and the two placeholder boxes in the
        // else branch. Both are driven by the same shimmer flag as the fields above.
        if (!showShimmer.value) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                thickness = 1.dp,
                color = Color(0xFF999999)
            )

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                // Three children: label, value and directions icon, with the icon constrained on
                // its own.
                val (distanceText, distanceValue, directions) = createRefs()

                // The trailing space here separates the label from the value text.
                Text(
                    text = "${stringResource(id = R.string.you_are_only_distance)} ",
                    modifier = Modifier.constrainAs(distanceText, DistanceStartConstraint),
                    style = secondaryRegularBodyL
                )
                // computeDistanceBetween returns meters along the sphere. The result is divided by
                // 1000 and rounded to a whole kilometre, so 12,600 m shows 13, and anything under
                // 500 m shows 0.
                Text(
                    text = "${
                        (SphericalUtil.computeDistanceBetween(
                            state.userLocation,
                            LatLng(
                                state.spotInfo.locationInLatLng.latitude,
                                state.spotInfo.locationInLatLng.longitude
                            )
                        ) / 1000).roundToInt()
                    } ${stringResource(id = R.string.kms_away)}",
                    modifier = Modifier.constrainAs(distanceValue, DistanceTextConstraint(distanceText)),
                    style = secondarySemiBoldBodyL
                )

                // The whole 48dp icon is the touch target. The click action is built from the
                // context and the full state.
                Icon(
                    Icons.Filled.Directions,
                    "",
                    Modifier
                        .constrainAs(directions, DistanceEndConstraint)
                        .size(48.dp)
                        .clickable(
                            onClick = OpenDirectionsAction(context, state)
                        ),
                    tint = Color(0xFFFFB600)

                )
            }

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                thickness = 1.dp,
                color = Color(0xFF999999)
            )

            CustomSpacer(16.dp)

            // Section title for the attribute list that follows.
            Text(
                text = stringResource(R.string.about_spot),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = secondarySemiBoldHeadLineM
            )

            CustomSpacer(16.dp)

            // Attributes row
            AttributesBigListRow(
                attributes = state.spotInfo.attributes,
                onAttributeClick = remember(setAttrSelectedDialog, setShowAttrInfoDialog) {
                    { attribute: SpotAttribute ->
                        setAttrSelectedDialog(attribute)
                        // The attribute is stored before the dialog flag is raised, so that the
                        // dialog opened from state.showAttrInfoDialog finds the tapped attribute
                        // in state.attrSelectedDialog.
                        setShowAttrInfoDialog(true)
                    }
                }
            )

            CustomSpacer(24.dp)

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                thickness = 1.dp,
                color = Color(0xFF999999)
            )

            CustomSpacer(24.dp)

            // Score and Reviews
            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null content description marks this icon as decorative.
                Icon(Icons.Filled.Brightness7, null)

                CustomSpacer(8.dp)

                Text(
                    text = "${state.spotInfo.score}",
                    style = secondarySemiBoldHeadLineM
                )

                Text(
                    " \u00B7 ",
                    style = secondarySemiBoldHeadLineM
                )

                // The count is the size of the loaded review list, so it reflects only reviews
                // included in spotInfo.
                Text(
                    text = "${state.spotInfo.spotReviews.size} ${stringResource(id = R.string.reviews)}",
                    style = secondarySemiBoldHeadLineM
                )
            }

            CustomSpacer(16.dp)

            // contentPadding, rather than Modifier.padding, lets cards scroll into the 24dp side
            // margins instead of being clipped at them.
            LazyRow(
                modifier = Modifier,
                contentPadding = PaddingValues(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                val items = state.spotInfo.spotReviews

                // The key and content type for each index are produced by ReviewItemKey and
                // ReviewItemContentType from the index lambda and the list.
                items(
                    count = items.size,
                    key = ReviewItemKey({ index, _ -> index }, items),
                    contentType = ReviewItemContentType(items)
                ) { index ->
                    ReviewCardSmall(
                        reviewInfo = items[index],
                        onReviewClick = ReviewNavigationAction(navigateTo, state, items[index])
                    )
                }
            }

            CustomSpacer(16.dp)

            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // With no reviews, one full-width button invites the first review. Otherwise, a
                // show-all button at 70% width sits beside an add icon.
                if (state.spotInfo.spotReviews.isEmpty()) {
                    LargeLightButton(
                        onButtonClick = {
                            navigateTo("add_spot_review_screen" + "/spotReference=" + state.spotInfo.id)
                        }, uiElementTextResId = R.string.be_first_to_review,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // The show-all button receives SpotDetailEmptyAction as its click handler.
                    LargeLightButton(
                        onButtonClick = SpotDetailEmptyAction,
                        uiElementTextResId = R.string.show_all_reviews,
                        modifier = Modifier.fillMaxWidth(0.7f)
                    )

                    // This add icon navigates to the same review route as the first-review button
                    // above.
                    IconButtonDark(
                        imageVector = Icons.Filled.Add,
                        contentDescriptionStringRes = R.string.add,
                        onClick = {
                            navigateTo("add_spot_review_screen" + "/spotReference=" + state.spotInfo.id)
                        },
                        tint = Color.White
                    )
                }
            }

            CustomSpacer(24.dp)

            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                thickness = 1.dp,
                color = Color(0xFF999999)
            )

            CustomSpacer(24.dp)

            // Post image reviews
            Text(
                text = "User posts",
                modifier = Modifier.padding(horizontal = 24.dp),
                style = secondarySemiBoldHeadLineM
            )

            CustomSpacer(16.dp)

            // Unlike the reviews row, this one uses Modifier.padding, so post items are clipped at
            // the 24dp margins instead of scrolling into them.
            LazyRow(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                val items = state.spotInfo.spotPosts

                // Each item is drawn by calling the composable returned by PostItemContent with
                // this item scope as receiver and the index.
                items(
                    count = items.size,
                    key = PostItemKey({ index, _ -> index }, items),
                    contentType = PostItemContentType(items)
                ) { index ->
                    PostItemContent(items, navigateTo)(this, index)
                }
            }

            CustomSpacer(16.dp)

            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {

                // Same empty/non-empty pattern as reviews, with the route
                // "add_post_screen/spotReference=" followed by the spot id.
                if (state.spotInfo.spotPosts.isEmpty()) {
                    LargeLightButton(
                        onButtonClick = {
                            navigateTo("add_post_screen" + "/spotReference=" + state.spotInfo.id)
                        }, uiElementTextResId = R.string.be_first_to_post,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    LargeLightButton(
                        onButtonClick = SpotDetailEmptyAction,
                        uiElementTextResId = R.string.show_all_posts,
                        modifier = Modifier.fillMaxWidth(0.7f)
                    )

                    IconButtonDark(
                        imageVector = Icons.Filled.Add,
                        contentDescriptionStringRes = R.string.add,
                        onClick = {
                            navigateTo("add_post_screen" + "/spotReference=" + state.spotInfo.id)
                        },
                        tint = Color.White
                    )
                }
            }
        } else {
            // First loading placeholder. The padding comes after fillMaxWidth and before
            // background, so the shimmer is inset 24dp on each side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(horizontal = 24.dp)
                    .background(
                        shimmerBrush(
                            showShimmer = showShimmer.value
                        )
                    )
            )

            CustomSpacer(16.dp)

            // Second loading placeholder. The padding is applied inside the fixed 200dp width, so
            // the painted bar is 152dp wide and 20dp tall.
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .height(20.dp)
                    .padding(horizontal = 24.dp)
                    .background(
                        shimmerBrush(
                            showShimmer = showShimmer.value
                        )
                    )
            )
        }

    }


}
