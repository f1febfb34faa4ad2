/*
 * Click callback that routes to the post screen, passing the stored post's id in the route.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotPost

class OpenPostAction(private val navigateTo: (String) -> Unit, private val post: SpotPost) : Function0<Unit> {
    override fun invoke() {
        navigateTo("post_screen/postReference=" + post.id)
    }
}
