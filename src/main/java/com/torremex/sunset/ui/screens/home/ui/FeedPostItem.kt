/*
 * Renders one feed post as a clickable 370dp card whose body is a ConstraintLayout filled by
 * FeedPostItemContent. It builds a share message from the author's username and a post deep link.
 * It then passes that text, the current Context, the post, the user and the like callback down.
 * Clicks on the card go to onPostClicked.
 */
package com.torremex.sunset.ui.screens.home.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.utils.generateDeepLink

@Composable
fun FeedPostItem(
    postInfo: SpotPost,
    userInfo: UserProfile,
    postLikeClick: () -> Unit,
    onPostClicked: () -> Unit,
) {
    val context = LocalContext.current

    val deepLink = generateDeepLink("post", postInfo.id)

    // The deep link is appended after a space, outside the string resource's own formatting.
    val shareText = stringResource(R.string.share_post_text, postInfo.author.username) +
            " $deepLink"

    Card(
        onClick = { onPostClicked() },
        modifier = Modifier
            .size(370.dp),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp,
        )
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            FeedPostItemContent(
                postInfo = postInfo,
                postLikeClick = postLikeClick,
                userInfo = userInfo,
                context = context,
                shareText = shareText
            )
        }
    }
}
