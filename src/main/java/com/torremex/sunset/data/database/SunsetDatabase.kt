/*
 * Room database with the single user_profile table at schema version 1. exportSchema is off, so no
 * schema file is written.
 */
package com.torremex.sunset.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torremex.sunset.data.database.dao.UserProfileDao
import com.torremex.sunset.data.database.entities.UserProfileEntity

@Database(entities = [UserProfileEntity::class], version = 1, exportSchema = false)
abstract class SunsetDatabase : RoomDatabase() {
    abstract fun userProfileDao(): UserProfileDao
}
