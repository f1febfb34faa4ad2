/*
 * Forwards each index and its item to the caller's key function to produce the row key.
 */
package com.torremex.sunset.ui.common

internal class AttributesSmallListRowKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(it: Int): Any = key(
        it,
        items[it]
    )
}
