/*
 * Serves as a lazy list's content-type function for posts, putting every post item into one shared
 * type.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotPost

/**
 * All posts report content type null; the lookup only throws on a bad index.
 */
class PostItemContentType(private val items: List<SpotPost>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
