/*
 * Reads and writes the local user_profile table through Room. Whole rows are inserted or replaced
 * by username, rows are looked up by email, and a partial update leaves blank fields untouched.
 */
package com.torremex.sunset.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torremex.sunset.data.database.entities.UserProfileEntity

@Dao
abstract class UserProfileDao {
    /**
     * A row with the same username is deleted and reinserted, so every column, admin included,
     * takes the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUserProfile(userProfile: UserProfileEntity)

    /**
     * Exact, case-sensitive email match that returns null when no row has it.
     */
    @Query("SELECT * FROM user_profile WHERE email = :email LIMIT 1")
    abstract suspend fun getUserProfileByEmail(email: String): UserProfileEntity?

    // An empty value keeps the stored one; admin is never changed here.
    @Query(
        "UPDATE user_profile SET " +
            "email = CASE WHEN :email = '' THEN email ELSE :email END, " +
            "provider = CASE WHEN :provider = '' THEN provider ELSE :provider END, " +
            "creation_date = CASE WHEN :creationDate = '' THEN creation_date ELSE :creationDate END, " +
            "name = CASE WHEN :name = '' THEN name ELSE :name END, " +
            "location = CASE WHEN :location = '' THEN location ELSE :location END, " +
            "image = CASE WHEN :image = '' THEN image ELSE :image END " +
            "WHERE lower(username) = lower(:username)"
    )
    /**
     * The username is matched case-insensitively, so "SunFan" updates the row stored as "sunfan".
     * With no match, nothing is inserted. For example, name "" keeps the stored name while image
     * "x" overwrites it.
     */
    abstract suspend fun updateNonEmptyUserProfileFields(
        username: String, email: String, provider: String, creationDate: String,
        name: String, location: String, image: String
    )

    /**
     * Spreads the entity into the query. The entity's admin value is dropped.
     */
    suspend fun updateNonEmptyUserProfileFields(user: UserProfileEntity) = updateNonEmptyUserProfileFields(
        user.username, user.email, user.provider, user.creation_date, user.name, user.location, user.image
    )
}
