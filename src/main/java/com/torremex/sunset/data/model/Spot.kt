package com.torremex.sunset.data.model

import com.google.android.gms.maps.model.LatLng

/**
 * A spot of spots/{id}, with its author, attributes, reviews and posts read in.
 */
data class Spot(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val location: String = "",
    val locationInLatLng: LatLng = LatLng(0.0, 0.0),
    val score: Float = 0f,
    val featuredImages: List<String> = emptyList(),
    val attributes: List<SpotAttribute> = emptyList(),
    val spotReviews: List<SpotReview> = emptyList(),
    val spotPosts: List<SpotPost> = emptyList(),
    val spottedBy: UserProfile = UserProfile(),
    val creationDate: String = "",
    val likes: List<String> = emptyList()
)
