/*
 * Builds the Room database once per process under a fixed file name and hands out its DAO.
 */
package com.torremex.sunset.di

import android.content.Context
import androidx.room.Room
import com.torremex.sunset.data.database.SunsetDatabase
import com.torremex.sunset.data.database.dao.UserProfileDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The on-device file name. Changing it opens a new, empty database.
 */
private const val DATABASE_NAME = "sunset_database"

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): SunsetDatabase =
        Room.databaseBuilder(context, SunsetDatabase::class.java, DATABASE_NAME).build()

    /**
     * Unscoped, but every DAO comes from the one singleton database.
     */
    @Provides
    fun provideUserProfileDao(database: SunsetDatabase): UserProfileDao = database.userProfileDao()
}
