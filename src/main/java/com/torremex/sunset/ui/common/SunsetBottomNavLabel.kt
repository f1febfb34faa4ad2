/*
 * Renders a bottom-navigation item's title as single-line text that ellipsizes when too long,
 * choosing the style by whether the item's route is the current route.
 */
package com.torremex.sunset.ui.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.torremex.sunset.navigation.SunsetBottomNavItem
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondaryRegularBodyM

internal class SunsetBottomNavLabel(
	private val currentRoute: String?,
	private val item: SunsetBottomNavItem,
) {
	@Composable
	operator fun invoke() {
		Text(
			text = stringResource(item.title),
			style = if (currentRoute == item.route) {
				// Used only when currentRoute equals item.route by value; for example, a null
				// currentRoute falls to the M style unless item.route is null too.
				secondaryRegularBodyL
			} else {
				secondaryRegularBodyM
			},
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
		)
	}
}
