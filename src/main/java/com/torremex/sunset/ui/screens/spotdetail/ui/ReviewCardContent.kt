/*
 * Draws one review card inside the caller's ConstraintLayout: the review's title and description,
 * the author's 40dp profile picture, handle and posting date, the score with a sun icon, and a
 * details box listing the rated attributes. It must run in a ConstraintLayoutScope because every
 * child is placed with constrainAs. Each placement rule is a reusable function object, and the
 * ones that take references receive the siblings they anchor to, so the card hangs off the title,
 * the image and the score.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Brightness7
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.ui.common.AttributesSmallListRow
import com.torremex.sunset.ui.common.ProfileImage
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldHeadLineM
import com.torremex.sunset.utils.formatDate

/**
 * Individual review Composable.
 */
@Composable
internal fun ConstraintLayoutScope.ReviewCardContent(
    review: SpotReview,
) {
    // All eight references come from one createRefs call, and each one is bound once by a
    // constrainAs below. Siblings link to them only by these names.
    val (title, description, details, image, username, date, icon, score) = createRefs()

    Text(
        text = review.title,
        style = secondarySemiBoldBodyL,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier
            .constrainAs(title, ReviewTopConstraint)
    )
    // The description shows at most six lines before the ellipsis; its constraint receives title,
    // the reference it is placed against.
    Text(
        text = review.description,
        style = secondaryRegularBodyM,
        overflow = TextOverflow.Ellipsis,
        maxLines = 6,
        modifier = Modifier
            .constrainAs(description, ReviewTitleConstraint(title))
    )
    ProfileImage(
        image = review.postedBy.image,
        size = 40.dp,
        modifier = Modifier
            .constrainAs(image, ReviewBottomConstraint)
    )

    // The handle gets an @ prefix, e.g. username user1 shows as @user1.
    Text(
        text = "@${review.postedBy.username}",
        style = secondarySemiBoldBodyM,
        modifier = Modifier
            .constrainAs(username, UserImageTopConstraint(image))
    )
    Text(
        text = formatDate(review.creationDate),
        style = secondaryRegularBodyM,
        modifier = Modifier
            .constrainAs(date, UserImageBottomConstraint(image))
    )
    Text(
        text = review.score.toString(),
        style = secondarySemiBoldHeadLineM,
        modifier = Modifier
            .constrainAs(score, UserImageHeightConstraint(image))
    )
    // With a null contentDescription the icon is treated as decorative, so accessibility services
    // skip it and the score text carries the value.
    Icon(
        imageVector = Icons.Filled.Brightness7,
        contentDescription = null,
        modifier = Modifier
            .constrainAs(icon, ScoreConstraint(score))
    )

    // The details box is the only element that takes two anchors, description and image.
    Box(modifier = Modifier
        .constrainAs(details, DescriptionConstraint(description, image))
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.how_it_was),
                style = secondarySemiBoldBodyM
            )
            // Lists the attributes attached to the review, under the heading from
            // R.string.how_it_was.
            AttributesSmallListRow(review.spotAttributes)
        }
    }
}
