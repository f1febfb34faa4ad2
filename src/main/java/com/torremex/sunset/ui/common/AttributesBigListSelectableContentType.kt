/*
 * Gives every list index a null content type, though it first reads items at that index, so an
 * out-of-range index throws.
 */
package com.torremex.sunset.ui.common

import com.torremex.sunset.data.model.SpotAttribute

internal class AttributesBigListSelectableContentType(
    private val items: List<SpotAttribute>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? = items[it].let { null }
}
