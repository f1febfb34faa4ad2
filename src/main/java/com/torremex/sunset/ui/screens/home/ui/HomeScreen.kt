/*
 * Draws the Home feed: a greeting, the locality and time left to sunset, a row of recent spots and
 * a list of recent posts. It asks HomeViewModel to load the feed on entry. Only when location
 * permission is granted does it also pass the current position, from which the view model fills in
 * the locality and remaining time. Likes go back as document paths, while taps navigate with the
 * bare id in the route.
 */
package com.torremex.sunset.ui.screens.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.SunsetBottomNavigation
import com.torremex.sunset.ui.screens.home.state.HomeUIEvent
import com.torremex.sunset.ui.screens.home.viewmodel.HomeViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineL
import com.torremex.sunset.ui.theme.primaryBoldHeadlineXS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.utils.getCurrentLocation
import com.torremex.sunset.utils.hasLocationPermission

@Composable
fun HomeScreen(navController: NavController, model: HomeViewModel = hiltViewModel()) {
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Read each time Home is shown, so likes and posts made elsewhere show up.
    LaunchedEffect(Unit) {
        model.onEvent(HomeUIEvent.LoadFeed)
        // Without permission no position is requested, so locality and remaining time stay blank
        // and their lines are hidden.
        if (hasLocationPermission(context)) {
            getCurrentLocation(context) { lat, lng -> model.onEvent(HomeUIEvent.UpdateLocation(lat, lng)) }
        }
    }

    Scaffold(bottomBar = { SunsetBottomNavigation(navController) }) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomSpacer(8.dp)
            val username = state.userInfo.username
            // A blank username leaves the greeting without a handle; otherwise the hello text is
            // followed by @ and the username.
            Text(
                text = if (username.isBlank()) stringResource(R.string.hello) else "${stringResource(R.string.hello)} @$username",
                style = primaryBoldHeadlineL
            )
            if (state.locality.isNotBlank()) Text(text = state.locality, style = secondaryRegularBodyL)
            if (state.remainingTime.isNotBlank()) {
                // Shown only once a remaining time exists, as the label, a colon and a value such
                // as 1h 05m.
                Text(text = "${stringResource(R.string.remaining_time_sunset)}: ${state.remainingTime}", style = secondaryRegularBodyL)
            }

            Text(text = stringResource(R.string.last_spots_posted), style = primaryBoldHeadlineXS)
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Every card gets the same user profile. Its like toggles through the "spots/{id}"
                // path, while opening it uses the bare id.
                items(state.lastSpots) { spot ->
                    FeedSpotItem(
                        spotInfo = spot,
                        userInfo = state.userInfo,
                        spotLikeClick = { model.onEvent(HomeUIEvent.ModifyUserSpotLike("spots/${spot.id}")) },
                        onSpotClicked = { navController.navigate("spot_detail_screen/spotReference=${spot.id}") }
                    )
                }
            }

            Text(text = stringResource(R.string.last_posts), style = primaryBoldHeadlineXS)
            // With no posts, only this placeholder line appears under the heading.
            if (state.lastPosts.isEmpty()) Text(text = stringResource(R.string.no_posts_yet), style = secondaryRegularBodyL)
            // With nine posts, ad slots follow posts 4 and 8 (indices 3 and 7), and none follows
            // post 9.
            state.lastPosts.forEachIndexed { index, post ->
                FeedPostItem(
                    postInfo = post,
                    userInfo = state.userInfo,
                    postLikeClick = { model.onEvent(HomeUIEvent.ModifyUserPostLike("posts/${post.id}")) },
                    onPostClicked = { navController.navigate("post_screen/postReference=${post.id}") }
                )
                // An ad slot after every fourth post.
                if (index % 4 == 3) FeedAdItem()
            }
            CustomSpacer(8.dp)
        }
    }
}
