/*
 * Mirrors the stored notifications flag into screen state and writes changes back to the
 * datastore. init starts collecting the stored flag, so every saved value, including ones written
 * through onEvent, updates notificationsEnabled. onEvent itself only writes and never changes
 * state, so the datastore alone decides the switch's value.
 */
package com.torremex.sunset.ui.screens.settings.notifications.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.database.datastore.DatastoreContract
import com.torremex.sunset.ui.screens.settings.notifications.state.NotificationsUIEvent
import com.torremex.sunset.ui.screens.settings.notifications.state.NotificationsUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val datastoreManager: DatastoreContract
) : ViewModel() {

    /**
     * Starts false, so the switch shows off until the datastore's first value arrives.
     */
    private val _state = MutableStateFlow(NotificationsUIState())
    val state: StateFlow<NotificationsUIState> = _state

    init {
        viewModelScope.launch {
            datastoreManager.getNotificationsEnabled().collect {
                _state.value = state.value.copy(notificationsEnabled = it)
            }
        }
    }

    fun onEvent(event: NotificationsUIEvent) {
        when (event) {
            is NotificationsUIEvent.SetNotificationsEnabled -> viewModelScope.launch {
                datastoreManager.setNotificationsEnabled(event.enabled)
            }
        }
    }
}
