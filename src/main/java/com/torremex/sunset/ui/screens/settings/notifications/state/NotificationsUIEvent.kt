/*
 * Event asking to store the user's choice to turn notifications on or off.
 */
package com.torremex.sunset.ui.screens.settings.notifications.state

sealed class NotificationsUIEvent {
    data class SetNotificationsEnabled(val enabled: Boolean) : NotificationsUIEvent()
}
