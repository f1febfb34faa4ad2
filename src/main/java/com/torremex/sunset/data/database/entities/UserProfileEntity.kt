package com.torremex.sunset.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user's profile kept on the device, the same fields as users/{username}.
 */
@Entity(tableName = "user_profile")
data class UserProfileEntity(
    @PrimaryKey val username: String,
    val email: String,
    val provider: String,
    val creation_date: String,
    val name: String,
    val location: String,
    val image: String,
    val admin: Boolean
)
