/*
 * Returns a null content type for every index, throwing on an out-of-range one.
 */
package com.torremex.sunset.ui.common

internal class AttributesSmallListRowContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? = items[it].let { null }
}
