package com.torremex.sunset.ui.common

import com.torremex.sunset.data.model.SpotAttribute

class FilterAttributesButtonItemType(
    private val items: List<SpotAttribute>
) : (Int) -> Any? {

    // No content type is used; the item is only looked up
    override fun invoke(index: Int): Any? {
        // Keeps the same index bounds check as the key and content lambdas.
        items[index]
        // Null puts every item under one shared content type.
        return null
    }

}
