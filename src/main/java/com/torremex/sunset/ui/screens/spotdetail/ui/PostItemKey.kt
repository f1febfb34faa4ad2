/*
 * Turns an (index, post) key function into the index-only key function a lazy list takes, reading
 * each post from items.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotPost

/**
 * Passes the post at each index to the key function, so index must be in range.
 */
class PostItemKey(
    private val key: (index: Int, item: SpotPost) -> Any,
    private val items: List<SpotPost>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
