/*
 * Post screen state, defaulting to an empty post that is not liked, with zero likes and an empty
 * reference.
 */
package com.torremex.sunset.ui.screens.post.state

import com.torremex.sunset.data.model.SpotPost

data class PostUIState(
    val postInfo: SpotPost = SpotPost(),
    val postIsLiked : Boolean = false,
    val postLikes : Int = 0,
    val postReference: String = ""
)
