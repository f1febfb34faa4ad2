/*
 * Shows the signed-in user's profile with tabs for their spots and posts, or a log-out prompt for
 * guests, inside two stacked bottom sheets. MyProfileViewModel supplies the state and takes
 * events, while navigation and sheet visibility are handled here. The edit-profile sheet wraps the
 * settings sheet, so it draws above both the settings menu and the scaffold. The confirmation
 * dialog's positive button logs out and clears the whole back stack on the way to Welcome.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.DismissAndPositiveDialog
import com.torremex.sunset.ui.common.ImagePostCard
import com.torremex.sunset.ui.common.LargeDarkButton
import com.torremex.sunset.ui.common.ProfileImage
import com.torremex.sunset.ui.common.SettingsBottomSheet
import com.torremex.sunset.ui.common.SunsetBottomNavigation
import com.torremex.sunset.ui.common.TabsComposables
import com.torremex.sunset.ui.common.ThinButtonLight
import com.torremex.sunset.ui.screens.myprofile.state.MyProfileUIEvent
import com.torremex.sunset.ui.screens.myprofile.state.MyProfileUIState
import com.torremex.sunset.ui.screens.myprofile.viewmodel.MyProfileViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL
import kotlinx.coroutines.launch

/**
 * Two sheets: the settings menu (from the top bar) and the edit-profile form.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyProfileScreen(
    navController: NavController,
    viewModel: MyProfileViewModel = hiltViewModel()
) {
    // Kept as a State object rather than delegated, so SettingsTopAppBarContent receives the State
    // itself while the rest reads state.value.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes both sheets move straight between hidden and fully expanded.
    val settingsModalState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val editProfileModalState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Hides the settings menu, then leaves for the chosen screen (leaving first would cancel the
    // hiding and bring the menu back half-open on return).
    val fromSettings: (() -> Unit) -> () -> Unit = { action ->
        { coroutineScope.launch { settingsModalState.hide(); action() } }
    }

    if (state.value.showExitDialog) {
        // Shown while the state flag is set. Cancel clears the flag, and the positive button
        // clears it before logging out and leaving.
        DismissAndPositiveDialog(
            onDismiss = IgnoreDismissRequest,
            titleResId = R.string.are_you_sure,
            descriptionResId = R.string.log_out_dialog,
            positiveButtonTextResId = R.string.log_out,
            dismissButtonTextResId = R.string.cancel,
            onDismissButtonClick = { viewModel.onEvent(MyProfileUIEvent.ShowExitDialog(false)) },
            onPositiveButtonClick = {
                viewModel.onEvent(MyProfileUIEvent.ShowExitDialog(false))
                viewModel.onEvent(MyProfileUIEvent.LogOut)
                navController.navigate(SunsetRoutes.WelcomeScreen.route) {
                    // Pops every destination including the graph itself, so Back from Welcome
                    // cannot return to the profile.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        )
    }

    // Outer sheet: the edit-profile form, built by MyProfileModalSheetContent and invoked in the
    // sheet's column scope.
    ModalBottomSheetLayout(
        sheetState = editProfileModalState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetContent = { MyProfileModalSheetContent(coroutineScope, editProfileModalState, viewModel)(this) }
    ) {
        // Inner sheet: the settings menu. Each entry goes through fromSettings, so the sheet is
        // hidden before the action runs.
        ModalBottomSheetLayout(
            sheetState = settingsModalState,
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            sheetContent = {
                SettingsBottomSheet(
                    isAdmin = state.value.userInfo.admin,
                    onNotificationsClick = fromSettings(NavigateToNotifications(navController)),
                    onReportsClick = fromSettings(NavigateToSeeReports(navController)),
                    onAboutUsClick = fromSettings(NavigateToAbout(navController)),
                    onLogOutClick = fromSettings(ShowExitDialogAction(viewModel))
                )
            }
        ) {
            // Guests get no top bar, which is the only place besides fromSettings that receives
            // settingsModalState.
            Scaffold(
                topBar = { if (!state.value.isGuest) SettingsTopAppBarContent(state, coroutineScope, settingsModalState)() },
                bottomBar = { SunsetBottomNavigation(navController) },
                containerColor = Color.White
            ) { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                    if (state.value.isGuest) {
                        // Uses the same action as the settings menu's log-out entry.
                        GuestContent(ShowExitDialogAction(viewModel))
                    } else {
                        // Receives a snapshot of the state. openSpot and openPost get the bare
                        // spot or post id.
                        MyProfileContent(
                            state = state.value,
                            openEditProfile = { coroutineScope.launch { editProfileModalState.show() } },
                            openSpot = SpotDetailNavigation { navController.navigate(it) },
                            openPost = PostReferenceNavigation { navController.navigate(it) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * A guest has no profile; logging out leads back to Welcome, where they can sign in.
 */
@Composable
private fun GuestContent(logOut: () -> Unit) {
    // Centred on both axes inside the area left by the scaffold padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(stringResource(R.string.only_for_users), style = primaryBoldHeadlineS)
        CustomSpacer(8.dp)
        Text(stringResource(R.string.only_for_users_description), style = secondaryRegularBodyL)
        CustomSpacer(24.dp)
        LargeDarkButton(onClick = logOut, textResId = R.string.log_out, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * User info, then a pager with the user's spots (first page) and posts.
 */
@Composable
private fun MyProfileContent(
    state: MyProfileUIState,
    openEditProfile: () -> Unit,
    openSpot: (String) -> Unit,
    openPost: (String) -> Unit
) {
    // A separate scope for tab clicks, which scroll the pager.
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(pageCount = ProfilePageCount)
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        ProfileImage(image = state.userInfo.image, size = 80.dp)
        CustomSpacer(16.dp)
        Column {
            Text(state.userInfo.name, style = primaryBoldHeadlineS)
            Text(state.userInfo.location, style = secondaryRegularBodyM)
        }
    }
    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        ThinButtonLight(onClick = openEditProfile, textResId = R.string.edit_profile)
    }
    CustomSpacer(8.dp)
    // The selected tab follows the pager's current page, so swiping also moves the selection.
    TabRow(selectedTabIndex = pagerState.currentPage, containerColor = Color.White, divider = TabsComposables.noDivider) {
        // Tab index equals page index: 0 is spots and 1 is posts.
        listOf(Icons.Filled.Place to "Spots", Icons.Filled.GridOn to "Posts").forEachIndexed { page, (icon, description) ->
            Tab(
                selected = pagerState.currentPage == page,
                onClick = { coroutineScope.launch { PagerScrollToPage(pagerState, page)() } },
                icon = { Icon(icon, contentDescription = description) }
            )
        }
    }
    // Page 0 shows spots; every other page shows posts.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        if (page == 0) SpotsPage(state.spotsList, openSpot) else PostsPage(state.postsList, openPost)
    }
}

@Composable
private fun SpotsPage(spots: List<Spot>, openSpot: (String) -> Unit) {
    // Returns early with a placeholder when the list is empty.
    if (spots.isEmpty()) return EmptyPage(R.string.no_discovered_spots_yet)
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // clickable comes before padding, so the 16dp padding is part of the touch area. A tap
        // passes the spot's id.
        items(spots) { spot ->
            Column(modifier = Modifier.fillMaxWidth().clickable { openSpot(spot.id) }.padding(16.dp)) {
                Text(spot.name, style = secondarySemiBoldBodyL)
                Text(spot.location, style = secondaryRegularBodyM)
            }
        }
    }
}

@Composable
private fun PostsPage(posts: List<SpotPost>, openPost: (String) -> Unit) {
    // An empty list shows a placeholder instead of an empty grid.
    if (posts.isEmpty()) return EmptyPage(R.string.no_posts_yet)
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Two fixed columns of 170dp cards; a tap passes the post's id.
        items(posts) { post -> ImagePostCard(size = 170.dp, post = post) { openPost(post.id) } }
    }
}

@Composable
private fun EmptyPage(textId: Int) {
    // Centred horizontally but top-aligned, since the Column sets no vertical arrangement.
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(textId), style = secondaryRegularBodyL)
    }
}
