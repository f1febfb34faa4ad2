/*
 * Shows one spot review: the poster's image and name, the posting date, the score, title,
 * description and spot attributes. On entry it builds the review's document path from the two ids
 * and hands it to the view model, which streams the review into state. Until the first emission
 * the default SpotReview is drawn. The top bar's back action pops the back stack.
 */
package com.torremex.sunset.ui.screens.review.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.ui.common.AttributesBigListRow
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.ProfileImage
import com.torremex.sunset.ui.screens.review.state.SpotReviewUIEvent
import com.torremex.sunset.ui.screens.review.viewmodel.SpotReviewViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondaryRegularBodyS
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL
import com.torremex.sunset.utils.formatDate

/**
 * One review of a spot; reviewId and spotId are bare ids, as in the spot detail's link.
 */
@Composable
fun SpotReviewScreen(
    navController: NavController,
    reviewId: String,
    spotId: String,
    viewModel: SpotReviewViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val review = state.review
    // Keyed on both ids, so the path is sent again only when one of them changes, not on
    // recomposition.
    LaunchedEffect(reviewId, spotId) {
        // For example, spotId "a1" and reviewId "r9" give "spots/a1/spot_reviews/r9".
        viewModel.onEvent(SpotReviewUIEvent.SetReviewReference("spots/$spotId/spot_reviews/$reviewId"))
    }

    Scaffold(topBar = { GoBackTopAppBar(titleRes = R.string.review) { navController.popBackStack() } }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            // Only this text block takes the 24 dp inset. The attribute row sits outside it, and
            // the whole outer column scrolls so a long description stays reachable.
            Column(modifier = Modifier.padding(24.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ProfileImage(image = review.postedBy.image, size = 40.dp)
                    CustomSpacer(8.dp)
                    Column {
                        // The label resource and the username are joined with a single space.
                        Text("${stringResource(R.string.reviewed_by)} ${review.postedBy.username}", style = secondarySemiBoldBodyL)
                        Text(formatDate(review.creationDate), style = secondaryRegularBodyS)
                    }
                }
                CustomSpacer(16.dp)
                // toInt drops any fraction, so a score of 4.7 shows as 4.
                Text("${stringResource(R.string.review_score)}: ${review.score.toInt()}", style = secondarySemiBoldBodyL)
                CustomSpacer(8.dp)
                Text(review.title, style = primaryBoldHeadlineS)
                CustomSpacer(8.dp)
                Text(review.description, style = secondaryRegularBodyL)
            }
            // The trailing lambda passed here does nothing.
            AttributesBigListRow(review.spotAttributes) {}
        }
    }
}
