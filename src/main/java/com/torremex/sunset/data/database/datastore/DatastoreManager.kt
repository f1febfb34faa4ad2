/*
 * Stores the notifications switch as one boolean in a Preferences DataStore, read as a flow and
 * written through a transactional edit.
 */
package com.torremex.sunset.data.database.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")

class DatastoreManager(private val dataStore: DataStore<Preferences>) : DatastoreContract {
    // Off until the user turns them on.
    override fun getNotificationsEnabled(): Flow<Boolean> =
        dataStore.data.map { it[NOTIFICATIONS_ENABLED] ?: false }

    // Suspends until the edit is written. Collectors of getNotificationsEnabled then receive the
    // new value.
    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        dataStore.edit { it[NOTIFICATIONS_ENABLED] = enabled }
    }
}
