/*
 * Shows one spot post. PostScreen sends the post path to the view model once per id, collects its
 * state and passes it to PostContent inside a scaffold whose back arrow pops the navigation stack.
 * PostContent keeps only scroll and shimmer state of its own. Navigation and liking go back up as
 * callbacks, while sharing starts an activity straight from the local context. Shimmer
 * placeholders stay on until the state holds something other than a default SpotPost, and the
 * layout stacks an image carousel with overlaid buttons, an author row, the description, the like
 * count and a comments link.
 */
package com.torremex.sunset.ui.screens.post.ui

import android.annotation.SuppressLint
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.ui.common.AutoSlidingCarousel
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.ProfileImage
import com.torremex.sunset.ui.common.RoundedLightGoToSpotButton
import com.torremex.sunset.ui.common.RoundedLightLikeButton
import com.torremex.sunset.ui.common.RoundedLightSendButton
import com.torremex.sunset.ui.screens.post.state.PostUIEvent
import com.torremex.sunset.ui.screens.post.state.PostUIState
import com.torremex.sunset.ui.screens.post.viewmodel.PostViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineXS
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondaryRegularBodyS
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM
import com.torremex.sunset.utils.formatDate
import com.torremex.sunset.utils.generateDeepLink
import com.torremex.sunset.utils.getShareIntent
import com.torremex.sunset.utils.shimmerBrush

/**
 * Screen entry point: the view model comes from Hilt by default, so callers normally pass only the
 * bare post id and the NavController used for back and forward navigation.
 */
@SuppressLint("SimpleDateFormat", "Range")
@Composable
fun PostScreen(
    model: PostViewModel = hiltViewModel(),
    postReference: String,
    navController: NavController
) {
    // Sent once per post, not on every recomposition. The screen argument is a bare id, and
    // "posts/" turns it into a collection path.
    LaunchedEffect(postReference) { model.onEvent(PostUIEvent.SetPostReference("posts/${postReference}")) }

    // Collection with lifecycle awareness stops while the screen is below STARTED, so updates are
    // only drawn while the screen is visible.
    val state by model.state.collectAsStateWithLifecycle()

    Scaffold(
        topBar = { GoBackTopAppBar(titleRes = R.string.spot_post_title) { navController.popBackStack() } },
    ) {
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.Center
        ) {
            // The like callback sends an event with no payload, so the view model has to work out
            // the new like state from its own state; PostContent never toggles it locally.
            PostContent(
                state = state,
                navigateTo = { path -> navController.navigate(path) },
                postLikeClick = { model.onEvent(PostUIEvent.ModifyUserPostLike) }
            )
        }
    }
}

/**
 * Draws the post from the given state alone: it reads no view model, and each route it builds is
 * passed to navigateTo as a plain string.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@SuppressLint("Range", "SimpleDateFormat")
@Composable
fun PostContent(state: PostUIState, navigateTo: (String) -> Unit, postLikeClick: () -> Unit) {
    val scrollState = rememberScrollState()

    // Starts as true and is only ever set to false below, so once the post has loaded the
    // placeholders do not come back during this composition.
    val showShimmer = remember { mutableStateOf(true) }

    val context = LocalContext.current

    // Rebuilt on each recomposition, so the share text always carries the current post id and
    // author name by the time the send button is tapped.
    val deepLink = generateDeepLink(path = "post", itemId = state.postInfo.id)
    val shareText = "${
        stringResource(
            id = R.string.share_post_text,
            state.postInfo.author.username
        )
    } $deepLink"

    // The shimmer stays on until the post has been loaded
    if (state.postInfo != SpotPost()) showShimmer.value = false

    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (carousel, spotCard, sendButton, likeButton, goToSpotButton) = createRefs()

            // The carousel is pinned to all four parent edges at a fixed 388dp height, so it sets
            // the height of this layout, and the three buttons below are drawn over its corners:
            // go-to-spot top left, send top right, like bottom right.
            AutoSlidingCarousel(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(388.dp)
                    .constrainAs(carousel) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                itemsCount = state.postInfo.images.size,
                itemContent = { index ->
                    val image = state.postInfo.images[index]
                    GlideImage(
                        model = image,
                        contentDescription = null,
                        modifier = Modifier.background(shimmerBrush(targetValue = 2000f)),
                        contentScale = ContentScale.Crop
                    )
                }
            )

            // The spot route takes only the part of spotRef after the first "/", e.g. "spots/abc"
            // becomes "abc". A reference with no slash is passed through whole, because
            // substringAfter returns the original string when the delimiter is missing.
            RoundedLightGoToSpotButton(
                modifier = Modifier.constrainAs(goToSpotButton) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start, margin = 24.dp)
                },
                onClick = { navigateTo("spot_detail_screen/spotReference=${state.postInfo.spotRef.substringAfter("/")}") }
            )

            // Shares the localized "shared by username" text followed by a space and the deep
            // link, through whatever chooser getShareIntent builds.
            RoundedLightSendButton(
                onClick = {
                    val sendIntent: Intent = getShareIntent(shareText, null)
                    context.startActivity(sendIntent)
                },
                modifier = Modifier.constrainAs(sendButton) {
                    top.linkTo(parent.top, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }
            )

            // The filled or empty look comes from state.postIsLiked, passed positionally after the
            // named arguments. The click only forwards to the caller, so the icon changes only
            // when new state arrives.
            RoundedLightLikeButton(
                onClick = { postLikeClick() },
                modifier = Modifier.constrainAs(likeButton) {
                    end.linkTo(parent.end, margin = 24.dp)
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                },
                state.postIsLiked
            )
        }

        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (image, postedBy, userName, createdDate) = createRefs()

            ProfileImage(
                modifier = Modifier.constrainAs(image) {
                    start.linkTo(parent.start, margin = 24.dp)
                    // The negative top margin lifts the 56dp avatar 16dp above this row's top
                    // edge, so it overlaps the bottom of the carousel drawn just above.
                    top.linkTo(parent.top, margin = (-16).dp)
                },
                image = state.postInfo.author.image,
                size = 56.dp
            )

            Text(
                text = stringResource(R.string.posted_by),
                modifier = Modifier.constrainAs(postedBy) {
                    top.linkTo(parent.top, margin = 4.dp)
                    start.linkTo(image.end, margin = 8.dp)
                },
                style = secondaryRegularBodyS
            )

            // While loading, the text is empty and the 100dp minimum width keeps a visible shimmer
            // block in its place. Once loaded, the handle is shown with an "@" prefix.
            Text(
                text = if (showShimmer.value) "" else "@${state.postInfo.author.username}",
                modifier = Modifier.constrainAs(userName) {
                    top.linkTo(postedBy.bottom)
                    start.linkTo(image.end, margin = 8.dp)
                }.background(shimmerBrush(showShimmer.value)).defaultMinSize(minWidth = 100.dp),
                style = primaryBoldHeadlineXS
            )

            // formatDate is only called once the post has loaded, so the default creation date of
            // an empty post is never formatted or shown.
            Text(
                text = if (showShimmer.value) "" else "${stringResource(R.string.created)} ${
                    formatDate(
                        state.postInfo.creationDate
                    )
                }",
                modifier = Modifier.constrainAs(createdDate) {
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(parent.top, margin = 4.dp)
                }.background(shimmerBrush(showShimmer.value)).defaultMinSize(minWidth = 100.dp),
                color = Color(0xFF333333),
                style = secondaryRegularBodyS
            )
        }

        CustomSpacer(size = 24.dp)

        // When the description is blank, both the text and its 4dp spacer are left out, so the
        // like count moves straight up under the author row. Long descriptions are cut at 10 lines
        // with an ellipsis.
        if (state.postInfo.description.isNotBlank()) {
            Text(
                modifier = Modifier
                    .background(shimmerBrush(showShimmer.value)).defaultMinSize(minWidth = 400.dp)
                    .padding(horizontal = 24.dp),
                text = state.postInfo.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 10,
                style = secondaryRegularBodyM
            )

            CustomSpacer(size = 4.dp)
        }


        // The count comes from state.postLikes rather than postInfo, so it can change after a like
        // without reloading the post; e.g. 12 reads as "12" followed by the localized likes word.
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            text = "${state.postLikes} ${stringResource(id = R.string.likes)}",
            style = secondarySemiBoldBodyM
        )

        CustomSpacer(size = 4.dp)

        // The whole line is clickable even when there are no comments, and the route uses the bare
        // post id. With 3 comments it reads "view all 3 comments" in the localized words; with an
        // empty list it shows the prompt to be the first.
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clickable(
                    onClick = { navigateTo("comments_screen/postReference=${state.postInfo.id}") },
                ),
            text = if (state.postInfo.comments.isNotEmpty()) {
                "${stringResource(id = R.string.view_all)} ${state.postInfo.comments.size} ${
                    stringResource(
                        id = R.string.comments
                    )
                }"
            } else {
                stringResource(id = R.string.be_the_first_to_comment)
            },
            color = Color(0xFF999999)
        )
    }
}
