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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.ui.common.RoundedLightLikeButton
import com.torremex.sunset.ui.common.RoundedLightSendButton
import com.torremex.sunset.ui.theme.secondaryRegularBodyM

/**
 * Draws one feed post into the given ConstraintLayout scope.
 */
class FeedPostItemConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val postInfo: SpotPost,
    private val postLikeClick: () -> Unit,
    private val userInfo: UserProfile,
    private val context: Context,
    private val shareText: String,
) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke() {
        // The helper hash is read before reset so that a change in barriers, guidelines or chains
        // made during this pass can be detected at the end.
        val helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (image, sendIcon, heart, text, icon, card) = scope.createRefs()
            // The image has no constraints and fills the whole layout behind the other elements.
            GlideImage(
                model = postInfo.images.first(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            Card(
                modifier = Modifier
                    .size(width = 150.dp, height = 46.dp)
                    .constrainAs(card, constrainCard),
                shape = RoundedCornerShape(50.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                CardContent(postInfo)
            }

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

            RoundedLightLikeButton(
                onClick = { postLikeClick() },
                modifier = Modifier
                    .shadow(elevation = 4.dp, shape = RoundedCornerShape(20.dp))
                    .constrainAs(heart, constrainLikeButton),
                isLiked = postInfo.likedBy.contains(userInfo.username.lowercase())
            )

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

            Icon(
                modifier = Modifier.constrainAs(icon, remember(text) { constrainArrow(text) }),
                imageVector = Icons.Outlined.KeyboardArrowDown,
                contentDescription = null,
                tint = Color.White
            )
        }

        // Only a change in helpers triggers onHelpersChanged, so the caller is not notified on
        // every recomposition.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
