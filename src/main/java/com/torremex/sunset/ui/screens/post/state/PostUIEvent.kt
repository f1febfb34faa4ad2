/*
 * Post screen events: one changes the user's like, and one carries a post reference string.
 */
package com.torremex.sunset.ui.screens.post.state

sealed class PostUIEvent {

    data object ModifyUserPostLike : PostUIEvent()

    data class SetPostReference(val postReference: String) : PostUIEvent()
}
