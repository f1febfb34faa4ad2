package com.torremex.sunset.ui.screens.settings.notifications.viewmodel

import androidx.lifecycle.ViewModel
import com.torremex.sunset.data.database.datastore.DatastoreContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val datastoreManager: DatastoreContract
) : ViewModel()
