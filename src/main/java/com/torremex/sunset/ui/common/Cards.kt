/*
 * Builds shared card composables: an auto-advancing pager, Coil-loaded round avatars and post
 * images, and bordered review and shadowed report cards that wrap content composables from the
 * screen packages. Each card applies its shape to border, clip and background itself and passes
 * clicks straight to the caller's callbacks.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.torremex.sunset.R
import com.torremex.sunset.data.model.Report
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.ui.screens.seereports.ui.ReportConstraintContent
import com.torremex.sunset.ui.screens.spotdetail.ui.ReviewCardContent
import kotlinx.coroutines.delay

/**
 * Pages through itemsCount items, moving on by itself every autoSlideDuration ms (0: never) while
 * the user is not dragging.
 */
@Composable
fun AutoSlidingCarousel(
    modifier: Modifier = Modifier,
    autoSlideDuration: Long = 3000L,
    itemsCount: Int,
    itemContent: @Composable (index: Int) -> Unit,
) {
    // The page count comes from itemsCount and the pager starts on its first page.
    val pagerState = rememberPagerState { itemsCount }
    // Tracks whether the user is dragging, so a drag stops the auto slide.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // There is no auto slide when the duration is zero or negative or when there is at most one
    // page, and this guard also keeps the modulo below from dividing by zero. When isDragged turns
    // true the effect leaves composition and its pending delay is cancelled.
    if (autoSlideDuration > 0 && itemsCount > 1 && !isDragged) {
        // Keyed on the current page, so any page change, including a manual swipe, restarts the
        // countdown from the full duration.
        LaunchedEffect(pagerState.currentPage) {
            delay(autoSlideDuration)
            // Wraps around: with 3 items, page 2 goes to (2 + 1) % 3 = 0, animating back to the
            // first page.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % itemsCount)
        }
    }
    HorizontalPager(state = pagerState, modifier = modifier) { page -> itemContent(page) }
}

/**
 * Round avatar from a URL or Uri string; grey while blank or loading.
 */
@Composable
fun ProfileImage(image: String, size: Dp, modifier: Modifier = Modifier) {
    // The grey background, drawn under the clipped image, is what shows while the image loads.
    AsyncImage(
        model = image,
        contentDescription = stringResource(R.string.profile_user_image_description),
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(Color(0xFFD9D9D9)),
        contentScale = ContentScale.Crop
    )
}

/**
 * Square card showing the post's first image.
 */
@Composable
fun ImagePostCard(size: Dp, post: SpotPost, onClick: () -> Unit) {
    // firstOrNull gives a null model for a post without images, leaving only the grey square; the
    // post description serves as the content description.
    AsyncImage(
        model = post.images.firstOrNull(),
        contentDescription = post.description,
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFFD9D9D9))
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop
    )
}

/**
 * 300dp bordered card with the review's title, text, author, score and attributes.
 */
@Composable
fun ReviewCardSmall(reviewInfo: SpotReview, onReviewClick: () -> Unit) {
    // The border is drawn before the clip and clickable comes after it, so the ripple stays inside
    // the 20dp corners.
    Box(
        modifier = Modifier
            .size(300.dp)
            .border(width = 1.dp, color = Color(0xFF999999), shape = RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .clickable(onClick = onReviewClick),
        contentAlignment = Alignment.TopStart
    ) {
        // ReviewCardContent runs in ConstraintLayout's scope, which lays out its parts inside 16dp
        // side padding.
        ConstraintLayout(modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize()) {
            ReviewCardContent(reviewInfo)
        }
    }
}

/**
 * One report of the admins' list; the actions receive report.id.
 */
@Composable
fun ReportCard(
    report: Report,
    onItemClick: () -> Unit,
    clipboardManager: ClipboardManager,
    onResolveClick: (String) -> Unit,
    onAssignClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
) {
    // Padding comes first and leaves an 8dp margin for the shadow, then shadow and white
    // background share the 20dp shape before clickable; the three report callbacks pass straight
    // through.
    ReportConstraintContent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .wrapContentHeight()
            .shadow(4.dp, shape = RoundedCornerShape(20.dp))
            .background(Color.White, shape = RoundedCornerShape(20.dp))
            .clickable(onClick = onItemClick),
        report = report,
        clipboardManager = clipboardManager,
        clickOnResolveReport = onResolveClick,
        clickOnAssignReport = onAssignClick,
        clickOnDeleteReport = onDeleteClick
    )
}
