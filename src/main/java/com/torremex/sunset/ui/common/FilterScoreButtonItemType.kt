/*
 * Gives the score filter row a null content type for every valid index, so all tiles share one
 * type.
 */
package com.torremex.sunset.ui.common

internal class FilterScoreButtonItemType(
    val items: List<Int>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws for an out-of-range index; every item shares the null content type.
        items[index]
        return null
    }
}
