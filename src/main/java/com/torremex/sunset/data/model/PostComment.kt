/*
 * Holds one comment on a post. Defaults on every field give it a no-argument constructor.
 */
package com.torremex.sunset.data.model

data class PostComment(
    val id: String = "",
    val author: UserProfile = UserProfile(),
    val comment: String = "",
    val creationDate: String = ""
)
