/*
 * Renders the About screen: a Scaffold whose top bar pops the back stack, holding a centred column
 * with the logo, a credit line and a row of four channel icons. The Scaffold's inner padding is
 * applied before fillMaxSize, so the content starts below the top bar, and a further 24 dp inset
 * is added inside it.
 */
package com.torremex.sunset.ui.screens.about.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.SunsetLogoImage
import com.torremex.sunset.ui.theme.secondaryRegularBodyL

/**
 * The logo, the credit line and the project's channels; no addresses exist for them, so the icons
 * open nothing.
 */
@Composable
fun AboutScreen(navController: NavController) {
    // popBackStack returns to the screen below on the back stack. Its Boolean result is not used.
    Scaffold(
        topBar = { GoBackTopAppBar(R.string.about_us) { navController.popBackStack() } },
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            SunsetLogoImage()
            CustomSpacer(24.dp)
            Text(stringResource(R.string.made_with_love_from_bcn), style = secondaryRegularBodyL)
            CustomSpacer(24.dp)
            // spacedBy puts 24 dp only between icons, not at the row's ends, so four 40 dp icons
            // take 4 × 40 + 3 × 24 = 232 dp.
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                ChannelIcon(R.drawable.ic_github, R.string.go_to_github)
                ChannelIcon(R.drawable.ic_instagram, R.string.go_to_instagram)
                ChannelIcon(R.drawable.ic_tiktok, R.string.go_to_tiktok)
                ChannelIcon(R.drawable.ic_web, R.string.go_to_web)
            }
        }
    }
}

/**
 * A fixed 40 dp square. Its description string names the channel for accessibility services.
 */
@Composable
private fun ChannelIcon(@DrawableRes iconId: Int, @StringRes descriptionId: Int) {
    Image(painterResource(iconId), contentDescription = stringResource(descriptionId), modifier = Modifier.size(40.dp))
}
