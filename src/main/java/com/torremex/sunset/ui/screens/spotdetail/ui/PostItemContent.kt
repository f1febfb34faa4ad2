/*
 * Draws spot posts as lazy list items: the list calls the instance with its item scope and an
 * index, and it shows the post at that index as a card.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.ui.common.ImagePostCard

/**
 * Draws one post card per index; each card's click opens that post's screen.
 */
class PostItemContent(
    private val items: List<SpotPost>,
    private val navigateTo: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An out-of-range index throws here.
        val post = items[index]
        // Fixed 250dp card; the action holds this post, not the index.
        ImagePostCard(250.dp, post, OpenPostAction(navigateTo, post))
    }
}
