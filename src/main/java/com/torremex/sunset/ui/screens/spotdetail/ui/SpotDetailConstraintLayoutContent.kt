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
internal fun ConstraintLayoutScope.SpotDetailConstraintLayoutContent(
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
            .constrainAs(title) {}
    )
    Text(
        text = review.description,
        style = secondaryRegularBodyM,
        overflow = TextOverflow.Ellipsis,
        maxLines = 6,
        modifier = Modifier
            .constrainAs(description) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Linking both horizontal edges to the parent centres the wrapped text between
                // them, 8dp below the title.
                top.linkTo(title.bottom, margin = 8.dp)
            }
    )
    ProfileImage(
        image = review.postedBy.image,
        size = 40.dp,
        modifier = Modifier
            .constrainAs(image) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
    )

    Text(
        text = "@${review.postedBy.username}",
        style = secondarySemiBoldBodyM,
        modifier = Modifier
            .constrainAs(username) {
                // The username and the date both start 8dp after the 40dp avatar. The username
                // lines up with the avatar's top and the date with its bottom.
                start.linkTo(image.end, margin = 8.dp)
                top.linkTo(image.top)
            }
    )
    Text(
        text = formatDate(review.creationDate),
        style = secondaryRegularBodyM,
        modifier = Modifier
            .constrainAs(date) {
                bottom.linkTo(image.bottom)
                start.linkTo(image.end, margin = 8.dp)
            }
    )
    Text(
        text = review.score.toString(),
        style = secondarySemiBoldHeadLineM,
        modifier = Modifier
            .constrainAs(score) {
                // The score is pinned 8dp in from the parent's end. The icon is placed relative to
                // the score, not to the parent.
                end.linkTo(parent.end, margin = 8.dp)
                top.linkTo(image.top)
            }
    )
    Icon(
        imageVector = Icons.Filled.Brightness7,
        contentDescription = null,
        modifier = Modifier
            .constrainAs(icon) {
                // The icon sits directly before the score with no gap. Linking both its top and
                // bottom centres it vertically on the score text.
                end.linkTo(score.start)
                top.linkTo(score.top)
                bottom.linkTo(score.bottom)
            }
    )

    Box(modifier = Modifier
        .constrainAs(details) {
            start.linkTo(image.start)
            top.linkTo(description.bottom, margin = 8.dp)
            // The bottom link to the parent, with an 8dp margin, sets the gap under the details
            // block.
            bottom.linkTo(parent.bottom, margin = 8.dp)
        }
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.how_it_was),
                style = secondarySemiBoldBodyM
            )
            AttributesSmallListRow(review.spotAttributes)
        }
    }
}
