package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotPost
import kotlin.jvm.internal.Lambda

/**
 * Appends the captured post's id, unencoded, to the post route.
 */
class OpenPostAction(private val navigateTo: (String) -> Unit, private val post: SpotPost) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navigateTo("post_screen/postReference=" + post.id)
    }
}
