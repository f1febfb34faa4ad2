/*
 * Renders one spot in the home feed as a 370 dp square card, with the spot's first featured image
 * filling it and a ConstraintLayout pinning white controls and text over it. Tapping the card
 * calls onSpotClicked, and tapping the heart calls spotLikeClick. The heart's filled or outlined
 * state comes from whether the user's lowercased username appears in the spot's likes. The share
 * button starts an activity with a share intent carrying localized text plus a deep link to this
 * spot, both prepared during composition.
 */
package com.torremex.sunset.ui.screens.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torremex.sunset.R
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.utils.generateDeepLink
import com.torremex.sunset.utils.getShareIntent

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FeedSpotItem(
    spotInfo: Spot,
    userInfo: UserProfile,
    spotLikeClick: () -> Unit,
    onSpotClicked: () -> Unit,
) {
    // The context is read here, during composition, because the share button's click lambda runs
    // outside composition, where a CompositionLocal cannot be read.
    val context = LocalContext.current

    // The link is rebuilt on every recomposition from the "spot" type and this spot's id.
    val deepLink = generateDeepLink(
        "spot",
        spotInfo.id
    )

    // stringResource only works inside a composable, so the share text is resolved here rather
    // than in the click handler: the localized sentence, one space, then the link.
    val shareText = stringResource(R.string.share_spot_text).plus(" ")
        .plus(deepLink)

    // remember keyed on onSpotClicked keeps the same wrapper lambda across recompositions until a
    // different callback is passed in.
    Card(
        onClick = remember(onSpotClicked) { { onSpotClicked() } },
        modifier = Modifier.size(370.dp),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {

            // The image needs no reference because it simply fills the parent; only the overlaid
            // elements are positioned.
            val (likeRef, sendButton, clickDetailsText, detailsRef, infoRef) = createRefs()

            // The first image fills the card, darkened at the bottom for the white texts.
            GlideImage(
                model = spotInfo.featuredImages.firstOrNull(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        // The image is drawn first so the gradient rectangle lands on top of it;
                        // reversing the two calls would hide the gradient under the picture.
                        drawContent()
                        drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                    },
                contentScale = ContentScale.Crop
            )

            // Like Button
            Box(
                modifier = Modifier
                    .clickable { spotLikeClick() }
                    .constrainAs(likeRef) {
                        // Together with the end link, this puts the heart in the bottom-right
                        // corner, mirroring the share button on the left.
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        end.linkTo(parent.end, margin = 24.dp)
                    }
            ) {
                // The username is lowercased before the lookup, so a user named "Ana" counts as
                // liked only if the likes hold "ana" exactly.
                val isLiked = spotInfo.likes.contains(userInfo.username.lowercase())
                Icon(
                    imageVector = if (isLiked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                    contentDescription = if (isLiked) "Unlike" else "Like",
                    tint = Color.White
                )
            }

            // Send Button
            Box(
                modifier = Modifier
                    .clickable {
                        // The intent is built when the user taps, from the share text captured
                        // during composition.
                        context.startActivity(
                            getShareIntent(
                                shareText,
                                null
                            )
                        )
                    }
                    .constrainAs(sendButton) {
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        start.linkTo(parent.start, margin = 24.dp)
                    }
            ) {
                Icon(imageVector = Icons.AutoMirrored.Outlined.Send, contentDescription = "Share", tint = Color.White)
            }

            Box(
                modifier = Modifier.constrainAs(clickDetailsText) {
                    // Linking both start and end to the parent centers the hint horizontally, 8 dp
                    // above the bottom edge.
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                Text(text = stringResource(R.string.click_to_see_details), color = Color.White, style = secondaryRegularBodyM)
            }

            Box(
                modifier = Modifier.constrainAs(detailsRef) {
                    // The arrow's bottom meets the top of the hint, and its start and end match
                    // the hint's, so it sits centered just above the hint text.
                    bottom.linkTo(clickDetailsText.top)
                    start.linkTo(clickDetailsText.start)
                    end.linkTo(clickDetailsText.end)
                }
            ) {
                Icon(imageVector = Icons.Outlined.KeyboardArrowDown, contentDescription = null, tint = Color.White)
            }

            Box(
                modifier = Modifier.constrainAs(ref = infoRef) {
                    // The name and location block is anchored to the share button rather than to
                    // the parent, so it stays 24 dp above that bottom row.
                    bottom.linkTo(sendButton.top, margin = 24.dp)
                    start.linkTo(parent.start, margin = 24.dp)
                }
            ) {
                Column {
                    Text(text = spotInfo.name, color = Color.White, style = primaryBoldHeadlineS)
                    Text(text = spotInfo.location, color = Color.White, style = secondaryRegularBodyM)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FeedSpotItemPreview() {
}
