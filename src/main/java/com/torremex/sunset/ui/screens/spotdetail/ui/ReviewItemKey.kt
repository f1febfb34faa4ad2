/*
 * Turns a key function that takes an index and a review into one that takes only an index, by
 * reading the review at that index from the held list.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotReview

//===========================================================================================//
//                                       BODY                                                //
//===========================================================================================//

internal class ReviewItemKey(
    private val key: (index: Int, item: SpotReview) -> Any,
    private val items: List<SpotReview>,
) : (Int) -> Any {
    /**
     * The index must fall in 0 until items.size, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
