/*
 * Draws one feed post as a photo card inside a ConstraintLayout owned by the caller, with an
 * author chip, a dark gradient, like and share buttons and a "see details" hint with an arrow
 * above it. FeedPostItemContent passes its ConstraintLayoutScope into FeedPostItemConstraintLayout
 * and calls it straight away. invoke then emits every child into that shared scope, linking each
 * one through the ConstrainScope lambdas at the bottom of the file. CardContent builds the chip in
 * its own nested ConstraintLayout.
 */
package com.torremex.sunset.ui.screens.home.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.ui.common.ProfileImage
import com.torremex.sunset.ui.common.RoundedLightLikeButton
import com.torremex.sunset.ui.common.RoundedLightSendButton
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondaryRegularBodyS
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM
import com.torremex.sunset.utils.formatDate
import com.torremex.sunset.utils.getShareIntent

/**
 * Holds everything one post needs so that invoke can emit the children into the borrowed scope; it
 * has no state of its own beyond these constructor values.
 */
class FeedPostItemConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val postInfo: SpotPost,
    private val postLikeClick: () -> Unit,
    private val userInfo: UserProfile,
    private val context: Context,
    private val shareText: String,
) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke() {
        // The enclosing ConstraintLayout resets the scope and watches its helpers around this pass.
        with(scope) {
            // New references are created on every pass through invoke; each child below is tied to
            // the parent by constrainAs or is left unconstrained.
            val (image, sendIcon, heart, text, icon, card) = scope.createRefs()
            // images must hold at least one entry, since first() throws on an empty list; the
            // image has no constraints and fills the parent.
            GlideImage(
                model = postInfo.images.first(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // A 50.dp corner radius on a card 46.dp tall gives fully rounded ends, so the chip is
            // pill-shaped.
            Card(
                modifier = Modifier
                    .size(width = 150.dp, height = 46.dp)
                    .constrainAs(card, headerConstraints),
                shape = RoundedCornerShape(50.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // The chip gets its own ConstraintLayout inside the card, so its references do not
                // mix with those in this scope.
                CardContent(postInfo)
            }

            // The empty Column only paints a gradient over the image. endY is in pixels, so on a
            // parent 2000 px tall the bottom edge reaches only about half of the way from
            // transparent to black.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        brush = Brush.verticalGradient(
                            startY = 0f,
                            endY = 4000f,
                            colors = listOf(Color.Transparent, Color.Black)
                        )
                    ),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {}

            // The like state is a case-sensitive contains check against the lowercased username,
            // so it only matches when likes stores lowercase names.
            RoundedLightLikeButton(
                onClick = { postLikeClick() },
                modifier = Modifier
                    .shadow(elevation = 4.dp, shape = RoundedCornerShape(20.dp))
                    .constrainAs(heart, constrainLikeButton),
                isLiked = postInfo.likes.contains(userInfo.username.lowercase())
            )

            // shareAction builds a new click lambda on each recomposition; the share sheet opens
            // only when the button is clicked.
            RoundedLightSendButton(
                onClick = shareAction(context, shareText),
                modifier = Modifier
                    .shadow(elevation = 4.dp, shape = RoundedCornerShape(20.dp))
                    .constrainAs(sendIcon, constrainShareButton)
            )

            Text(
                modifier = Modifier.constrainAs(text, constrainDetailsText),
                text = stringResource(R.string.click_to_see_details),
                color = Color.White,
                style = secondaryRegularBodyM
            )

            // Keyed on the text reference, so the arrow's constraint lambda is built again only
            // when that reference changes.
            Icon(
                modifier = Modifier.constrainAs(icon, remember(text) { constrainArrow(text) }),
                imageVector = Icons.Outlined.KeyboardArrowDown,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/**
 * The content of FeedPostItem's ConstraintLayout.
 */
@Composable
fun ConstraintLayoutScope.FeedPostItemContent(
    postInfo: SpotPost,
    postLikeClick: () -> Unit,
    userInfo: UserProfile,
    context: Context,
    shareText: String,
) {
    // Builds the wrapper and invokes it at once, so all children land directly in the receiver
    // scope.
    FeedPostItemConstraintLayout(this, postInfo, postLikeClick, userInfo, context, shareText)()
}

/**
 * The author chip: avatar, username and the post's date.
 */
@Composable
fun CardContent(postInfo: SpotPost) {
    // Fills the fixed 150 by 46 dp card; the avatar anchors both text lines through their
    // constraint functions.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (profileImage, username, subtitle) = createRefs()
        ProfileImage(
            image = postInfo.author.image,
            size = 38.dp,
            modifier = Modifier.constrainAs(profileImage, avatarConstraints)
        )
        // A single line with an "@" prefix, so a long username is cut instead of pushing into the
        // date line.
        Text(
            modifier = Modifier.constrainAs(username, usernameConstraints(profileImage)),
            text = "@${postInfo.author.username}",
            maxLines = 1,
            style = secondarySemiBoldBodyM.copy(fontSize = 11.sp)
        )
        Text(
            modifier = Modifier.constrainAs(subtitle, subtitleConstraints(profileImage)),
            text = formatDate(postInfo.creationDate),
            color = Color(0xFF999999),
            style = secondaryRegularBodyS.copy(fontSize = 9.sp)
        )
    }
}

// Placed as on FeedSpotItem: like at the bottom end, share at the bottom start, the text
// centred at the bottom with the arrow on it.
internal val constrainLikeButton: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom, margin = 16.dp)
    end.linkTo(parent.end, margin = 24.dp)
}

/**
 * Mirrors constrainLikeButton on the start side with the same 16.dp bottom and 24.dp side margins.
 */
internal val constrainShareButton: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom, margin = 16.dp)
    start.linkTo(parent.start, margin = 24.dp)
}

/**
 * Linking start and end to the parent centres the text horizontally, 8.dp from the bottom, which
 * puts it lower than the two 16.dp buttons.
 */
internal val constrainDetailsText: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom, margin = 8.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * The arrow's bottom is tied to the text's top, and both of its sides to the text's sides, so it
 * sits centred just above the label.
 */
internal fun constrainArrow(text: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    bottom.linkTo(text.top)
    start.linkTo(text.start)
    end.linkTo(text.end)
}

/**
 * Returns a deferred action that starts the intent from getShareIntent, built from shareText with
 * null as its second argument, when it is called.
 */
internal fun shareAction(context: Context, shareText: String): () -> Unit = {
    context.startActivity(getShareIntent(shareText, null))
}
