package com.torremex.sunset.data.model

/**
 * A post of posts/{id}. spotRef is the spot's document path ("spots/{id}"); likes holds the
 * lowercased usernames of liked_by.
 */
data class SpotPost(
    val id: String = "",
    val description: String = "",
    val spotRef: String = "",
    val images: List<String> = emptyList(),
    val author: UserProfile = UserProfile(),
    val creationDate: String = "",
    val comments: List<PostComment> = emptyList(),
    val likes: List<String> = emptyList(),
    val numberOfLikes: Int = 0
)
