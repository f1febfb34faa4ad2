/*
 * State for the notifications switch, which is off until the stored value arrives.
 */
package com.torremex.sunset.ui.screens.settings.notifications.state

data class NotificationsUIState(
    val notificationsEnabled: Boolean = false
)
