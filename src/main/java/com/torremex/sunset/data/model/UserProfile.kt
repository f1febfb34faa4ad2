package com.torremex.sunset.data.model

/**
 * A user as stored in users/{username lowercased}. Fields keep the database names.
 */
data class UserProfile(
    val username: String = "",
    val email: String = "",
    val provider: String = "",
    val creation_date: String = "",
    val name: String = "",
    val location: String = "",
    val image: String = "",
    val admin: Boolean = false
)
