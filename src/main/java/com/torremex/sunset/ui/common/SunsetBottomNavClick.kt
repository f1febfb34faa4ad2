package com.torremex.sunset.ui.common

import androidx.navigation.NavController

import com.torremex.sunset.navigation.SunsetBottomNavItem

/**
 * Switches to item.route so that tabs share one back stack rooted at the graph's start
 * destination.
 */
internal class SunsetBottomNavClick(
	private val navController: NavController,
	private val item: SunsetBottomNavItem,
) : Function0<Unit> {
	override fun invoke() {
		// If the graph has no start route, nothing is popped before navigating.
		navController.navigate(item.route) {
			// Pop up to the start destination of the graph, saving its state
			navController.graph.startDestinationRoute?.let { startRoute ->
				popUpTo(startRoute) {
					saveState = true
				}
			}
			// Avoid multiple copies of the same destination when
			// reselecting the same item
			launchSingleTop = true
			// Restore state when reselecting a previously selected item
			restoreState = true
		}
	}
}
