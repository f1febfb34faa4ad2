/*
 * Serves as a lazy list's content-type function for reviews; the index lookup still runs before
 * null is returned.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotReview

internal class ReviewItemContentType(
    private val items: List<SpotReview>,
) : (Int) -> Any? {
    /**
     * Every index yields null, so all reviews share one content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
