package com.torremex.sunset.ui.screens.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.torremex.sunset.R
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.utils.generateDeepLink
import com.torremex.sunset.utils.getShareIntent

@Composable
fun FeedSpotItem(
    spotInfo: Spot,
    userInfo: UserProfile,
    spotLikeClick: () -> Unit,
    onSpotClicked: () -> Unit,
) {
    val context = LocalContext.current

    val deepLink = generateDeepLink(
        "spot",
        spotInfo.id
    )

    // The share text is the resource string, one space, then the deep link, so the link stays
    // separate from the message.
    val shareText = stringResource(R.string.share_spot_text).plus(" ")
        .plus(deepLink)

    // The click lambda is remembered with onSpotClicked as its key, so the Card keeps the same
    // lambda across recompositions until a different callback is passed.
    Card(
        onClick = remember(onSpotClicked) { { onSpotClicked() } },
        modifier = Modifier.size(370.dp),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {

            val (likeRef, sendButton, clickDetailsText, detailsRef, infoRef) = createRefs()

            // Like Button
            Box(
                modifier = Modifier
                    .clickable { spotLikeClick() }
                    .constrainAs(likeRef) {
                        // The like button mirrors the send button: 16dp from the bottom, 24dp in
                        // from the opposite side.
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                        end.linkTo(parent.end, margin = 24.dp)
                    }
            ) {}

            // Send Button
            Box(
                modifier = Modifier
                    .clickable {
                        // The share text is captured when the item composes and is sent when the
                        // button is tapped.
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
            ) {}

            Box(
                modifier = Modifier.constrainAs(clickDetailsText) {
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {}

            Box(
                modifier = Modifier.constrainAs(detailsRef) {
                    // The details block stacks directly on the bottom-centred text and shares its
                    // start and end, so it centres above it.
                    bottom.linkTo(clickDetailsText.top)
                    start.linkTo(clickDetailsText.start)
                    end.linkTo(clickDetailsText.end)
                }
            ) {}

            Box(
                modifier = Modifier.constrainAs(ref = infoRef) {
                    // This block sits 24dp above the send button and shares its 24dp start inset,
                    // so the two left-align.
                    bottom.linkTo(sendButton.top, margin = 24.dp)
                    start.linkTo(parent.start, margin = 24.dp)
                }
            ) {}
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FeedPostItemPreview() {
}
