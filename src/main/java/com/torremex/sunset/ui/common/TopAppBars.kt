/*
 * Builds the app's top bars and its bottom navigation with the older androidx.compose.material
 * components rather than Material 3. Every button first passes its callback through a small click
 * wrapper, such as GoBackClick, and takes its icon from a MenusComposables lambda.
 * SunsetBottomNavigation observes the NavController's back stack, so the highlighted tab and its
 * label follow the current route with no separate state to keep in sync.
 */
package com.torremex.sunset.ui.common

import androidx.annotation.StringRes
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.torremex.sunset.navigation.SunsetBottomNavItem
import com.torremex.sunset.ui.theme.primaryBoldHeadlineXS

@Composable
fun GoBackTopAppBar(@StringRes titleRes: Int, onNavBackClick: () -> Unit) {
    // A flat white bar: elevation 0 removes the shadow under it.
    TopAppBar(
        title = { Text(stringResource(titleRes), style = primaryBoldHeadlineXS) },
        navigationIcon = { IconButton(onClick = GoBackClick(onNavBackClick), content = MenusComposables.goBackIcon) },
        backgroundColor = Color.White,
        elevation = 0.dp
    )
}

/**
 * Shown while a comment is selected: quit unselects it; delete is offered to its author only.
 */
@Composable
fun SelectedCommentTopAppBar(
    @StringRes titleRes: Int,
    onQuitClick: () -> Unit,
    onItemDeleteClick: () -> Unit,
    isAuthor: Boolean,
) {
    // An accent background with a white title marks selection mode. A non-author gets an empty
    // actions slot and sees only the quit button.
    TopAppBar(
        title = { Text(stringResource(titleRes), color = Color.White, style = primaryBoldHeadlineXS) },
        navigationIcon = { IconButton(onClick = SelectedQuitClick(onQuitClick), content = MenusComposables.unselectIcon) },
        actions = {
            if (isAuthor) IconButton(onClick = SelectedDeleteClick(onItemDeleteClick), content = MenusComposables.deleteCommentIcon)
        },
        backgroundColor = Color(0xFFFFB600),
        elevation = 0.dp
    )
}

@Composable
fun MyProfileTopAppBar(username: String, openSettingsAction: () -> Unit) {
    // The username is shown with an @ prefix, so "sunny" becomes "@sunny". The bar has no
    // navigation icon, only the settings action.
    TopAppBar(
        title = { Text("@$username", style = primaryBoldHeadlineXS) },
        actions = { IconButton(onClick = ProfileMenuClick(openSettingsAction), content = MenusComposables.openMenuIcon) },
        backgroundColor = Color.White,
        elevation = 0.dp
    )
}

@Composable
fun SunsetBottomNavigation(navController: NavController) {
    // Collected as state, so every navigation recomposes the bar with the new entry.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is null until a destination is on the back stack, and then no tab matches and none is
    // selected.
    val currentRoute = backStackEntry?.destination?.route
    BottomNavigation(backgroundColor = Color.White) {
        // Tabs appear in this list's order. Selection is an exact string match against each item's
        // route, so a route that belongs to none of them leaves every tab unselected.
        listOf(
            SunsetBottomNavItem.Home,
            SunsetBottomNavItem.Discover,
            SunsetBottomNavItem.Prediction,
            SunsetBottomNavItem.Profile
        ).forEach { item ->
            BottomNavigationItem(
                selected = currentRoute == item.route,
                onClick = SunsetBottomNavClick(navController, item),
                icon = { SunsetBottomNavIcon(item)() },
                label = { SunsetBottomNavLabel(currentRoute, item)() },
                selectedContentColor = Color(0xFFFFB600),
                unselectedContentColor = Color(0xFF333333)
            )
        }
    }
}
