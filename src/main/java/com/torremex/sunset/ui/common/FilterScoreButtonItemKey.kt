/*
 * Turns an (index, item) key function into an index-only one by looking up items[index].
 */
package com.torremex.sunset.ui.common

internal class FilterScoreButtonItemKey(
    private val key: (index: Int, item: Int) -> Any,
    private val items: List<Int>,
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any  =
        key(index, items[index])
}
