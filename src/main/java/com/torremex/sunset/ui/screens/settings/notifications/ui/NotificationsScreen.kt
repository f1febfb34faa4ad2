/*
 * Settings screen where the user turns sunset notifications on or off, shown under an animation
 * and explanatory text. The switch displays the value the view model reads from the datastore.
 * Turning it on first creates the notification channel. Either way the choice goes to the view
 * model, which stores it, and the switch moves only once that stored value flows back into state.
 */
package com.torremex.sunset.ui.screens.settings.notifications.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torremex.sunset.R
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.screens.settings.notifications.state.NotificationsUIEvent
import com.torremex.sunset.ui.screens.settings.notifications.viewmodel.NotificationsViewModel
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL

@Composable
fun NotificationsScreen(
    navController: NavController,
    viewModel: NotificationsViewModel = hiltViewModel()
) {
    // Collected only while the screen is at least started, so stored changes stop updating it in
    // the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Loaded from a raw resource; composition stays null until the file has been parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.notification_animation))
    // Back pops the back stack. The switch writes its own changes, so leaving needs no save step.
    Scaffold(
        topBar = { GoBackTopAppBar(R.string.notifications) { navController.popBackStack() } },
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            LottieAnimation(composition, modifier = Modifier.size(200.dp))
            Text(stringResource(R.string.enable_notifications_title), style = primaryBoldHeadlineS)
            CustomSpacer(8.dp)
            Text(stringResource(R.string.enable_notifications_description), style = secondaryRegularBodyL, textAlign = TextAlign.Center)
            CustomSpacer(24.dp)
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the label the spare width, pushing the switch to the row's end.
                Text(stringResource(R.string.enable_notifications), style = secondarySemiBoldBodyL, modifier = Modifier.weight(1f))
                // Turning the switch off leaves the channel in place; only the stored flag
                // changes.
                Switch(
                    checked = state.notificationsEnabled,
                    onCheckedChange = { enabled ->
                        if (enabled) createSunsetsChannel(context)
                        viewModel.onEvent(NotificationsUIEvent.SetNotificationsEnabled(enabled))
                    }
                )
            }
        }
    }
}

// The channel the sunset notices are posted on; creating an existing one changes nothing.
private fun createSunsetsChannel(context: Context) {
    // The id, visible name and description come from string resources. IMPORTANCE_DEFAULT lets a
    // notice make a sound without popping up over the screen.
    val channel = NotificationChannel(
        context.getString(R.string.sunsets_notifications_channel_id),
        context.getString(R.string.sunsets_notifications),
        NotificationManager.IMPORTANCE_DEFAULT
    ).apply { description = context.getString(R.string.sunsets_notices) }
    // getSystemService can return null here; the safe call then skips creation silently.
    context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
}
