/*
 * Builds each lazy list key by passing the index and the item at it to the supplied key function.
 */
package com.torremex.sunset.ui.common

import com.torremex.sunset.data.model.SpotAttribute

internal class AttributesBigListSelectableKey(
    private val key: (Int, SpotAttribute) -> Any,
    private val items: List<SpotAttribute>,
) : (Int) -> Any {
    override fun invoke(it: Int): Any = key(
        it,
        items[it]
    )
}
