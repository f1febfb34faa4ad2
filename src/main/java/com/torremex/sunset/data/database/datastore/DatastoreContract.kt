/*
 * Declares the notifications setting as an observable flow plus a suspending setter.
 */
package com.torremex.sunset.data.database.datastore

import kotlinx.coroutines.flow.Flow

interface DatastoreContract {
    fun getNotificationsEnabled(): Flow<Boolean>
    suspend fun setNotificationsEnabled(enabled: Boolean)
}
