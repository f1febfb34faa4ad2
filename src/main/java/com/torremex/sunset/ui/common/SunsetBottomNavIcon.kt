/*
 * Renders a bottom-navigation item's vector icon as a fixed 32dp square, using the item's title
 * string as its accessibility description.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.torremex.sunset.navigation.SunsetBottomNavItem

internal class SunsetBottomNavIcon(private val item: SunsetBottomNavItem) {
	@Composable
	operator fun invoke() {
		// stringResource reads resources during composition, which is why invoke is marked
		// @Composable.
		Icon(
			imageVector = item.icon,
			contentDescription = stringResource(item.title),
			modifier = Modifier
				.height(32.dp)
				.width(32.dp)
		)
	}
}
