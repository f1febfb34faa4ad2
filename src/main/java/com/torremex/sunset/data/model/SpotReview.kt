/*
 * Holds one spot review with its author, the chosen attributes, a score and its text.
 */
package com.torremex.sunset.data.model

data class SpotReview(
    val id: String = "",
    val description: String = "",
    val title: String = "",
    val postedBy: UserProfile = UserProfile(),
    val spotAttributes: List<SpotAttribute> = emptyList(),
    val creationDate: String = "",
    val score: Float = 0f
)
