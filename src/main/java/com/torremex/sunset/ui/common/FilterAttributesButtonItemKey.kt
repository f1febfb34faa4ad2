/*
 * Turns an (index, attribute) key function into an index-only lambda by looking up attribute by
 * position.
 */
package com.torremex.sunset.ui.common

import com.torremex.sunset.data.model.SpotAttribute

class FilterAttributesButtonItemKey(
    private val key: (index: Int, item: SpotAttribute) -> Any,
    private val items: List<SpotAttribute>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
