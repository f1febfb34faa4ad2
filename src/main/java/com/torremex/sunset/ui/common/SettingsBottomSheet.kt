/*
 * Builds the body of the profile's settings sheet: a grip bar and a 16 dp gap, then one tappable
 * row per entry, each an icon and a label. Each caller callback is first passed through its own
 * BottomSheet…Click wrapper, and the result becomes that row's onClick. Rows keep a fixed order:
 * notifications, reports, about us, log out. isAdmin only decides whether the reports row is
 * composed at all, so a non-admin sees three rows.
 */
package com.torremex.sunset.ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torremex.sunset.R
import com.torremex.sunset.ui.theme.secondaryRegularBodyL

/**
 * The profile's settings menu; the reports entry is for admins only.
 */
@Composable
fun SettingsBottomSheet(
    isAdmin: Boolean,
    onNotificationsClick: () -> Unit,
    onReportsClick: () -> Unit,
    onAboutUsClick: () -> Unit,
    onLogOutClick: () -> Unit,
) {
    // Full width with 16 dp padding on every side. Centring keeps the narrow grip bar in the
    // middle, while the full-width rows still span the sheet.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CardHandler()
        CustomSpacer(16.dp)
        SettingsItem(Icons.Outlined.Notifications, R.string.notifications, BottomSheetNotificationsClick(onNotificationsClick))
        // With isAdmin false this row is not composed, so onReportsClick is never wrapped or
        // called.
        if (isAdmin) SettingsItem(Icons.Outlined.Flag, R.string.reports, BottomSheetReportsClick(onReportsClick))
        SettingsItem(Icons.Outlined.Info, R.string.about_us, BottomSheetAboutUsClick(onAboutUsClick))
        SettingsItem(Icons.AutoMirrored.Outlined.Logout, R.string.log_out, BottomSheetLogOutClick(onLogOutClick))
    }
}

/**
 * clickable comes before the vertical padding, so the 12 dp above and below the content are inside
 * the tap area. The whole row takes the tap, not only the text.
 */
@Composable
private fun SettingsItem(icon: ImageVector, @StringRes textId: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description is null because the label beside the icon already names the entry.
        Icon(icon, contentDescription = null)
        CustomSpacer(16.dp)
        Text(stringResource(textId), style = secondaryRegularBodyL)
    }
}
