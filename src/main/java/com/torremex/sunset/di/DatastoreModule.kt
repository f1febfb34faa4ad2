/*
 * Binds DatastoreContract to a single DatastoreManager over the shared preferences DataStore, so
 * consumers depend only on the contract.
 */
package com.torremex.sunset.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.torremex.sunset.data.database.datastore.DatastoreContract
import com.torremex.sunset.data.database.datastore.DatastoreManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatastoreModule {

    /**
     * As a singleton, every consumer shares the same manager.
     */
    @Provides
    @Singleton
    fun providesDatastoreManager(datastore: DataStore<Preferences>): DatastoreContract = DatastoreManager(datastore)
}
