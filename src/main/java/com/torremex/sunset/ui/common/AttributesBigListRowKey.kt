/*
 * Supplies LazyRow's per-index key for the big attribute row by passing the index and its
 * attribute to a caller-given key function.
 */
package com.torremex.sunset.ui.common

import com.torremex.sunset.data.model.SpotAttribute

internal class AttributesBigListRowKey(
    private val key: (Int, SpotAttribute) -> Any,
    private val items: List<SpotAttribute>
) : Function1<Int, Any> {

    /**
     * The key function receives both the index and the item at that index; an index past the list
     * end throws.
     */
    override fun invoke(i: Int): Any = key(i, items[i])
}
