/*
 * Supplies LazyRow's per-index content type for the big attribute row: it checks the index against
 * the list, then returns null for every tile.
 */
package com.torremex.sunset.ui.common

import com.torremex.sunset.data.model.SpotAttribute

internal class AttributesBigListRowContentType(
    private val items: List<SpotAttribute>
) : Function1<Int, Any?> {

    // Items have no content type; the lookup only checks the index
    override fun invoke(i: Int): Any? {
        // An out-of-range index throws an IndexOutOfBoundsException here instead of quietly
        // returning null.
        items[i]
        return null
    }
}
