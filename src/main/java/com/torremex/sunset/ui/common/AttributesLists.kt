/*
 * Lays out attribute and score options as horizontal lazy rows; each row passes small helper
 * objects for keys, content types and item drawing, and all of them key items by position through
 * byIndex.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.torremex.sunset.data.model.SpotAttribute

// Items are keyed by position: attribute lists may repeat an attribute.
private val byIndex = { index: Int, _: Any -> index }

/**
 * 100dp tiles of a spot's attributes; a tap reports the attribute.
 */
@Composable
fun AttributesBigListRow(attributes: List<SpotAttribute>, onAttributeClick: (SpotAttribute) -> Unit) {
    // Big rows get 24dp side padding so the first and last tiles sit away from the edge; the small
    // and filter rows have none.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Index keys stay unique even when an attribute repeats, but if the list reorders, a key
        // follows the position rather than the attribute.
        items(
            count = attributes.size,
            key = AttributesBigListRowKey(byIndex, attributes),
            contentType = AttributesBigListRowContentType(attributes)
        ) { AttributesBigListRowItemContent(attributes, onAttributeClick).invoke(this, it) }
    }
}

/**
 * Like AttributesBigListRow, with the selected attributes highlighted (forms).
 */
@Composable
fun AttributesBigListSelectable(
    attributes: List<SpotAttribute>,
    selectedAttributes: List<SpotAttribute>,
    onAttributeClick: (SpotAttribute) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Same as the big row, except each tile also gets selectedAttributes to decide its
        // highlight.
        items(
            count = attributes.size,
            key = AttributesBigListSelectableKey(byIndex, attributes),
            contentType = AttributesBigListSelectableContentType(attributes)
        ) { AttributesBigListSelectableItem(attributes, selectedAttributes, onAttributeClick)(this, it) }
    }
}

/**
 * 40dp icon-only tiles, e.g. in a review card.
 */
@Composable
fun AttributesSmallListRow(attributes: List<SpotAttribute>) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The key and type helpers are built anew on each recomposition and hold the same list the
        // row draws, so their index checks match its size.
        items(
            count = attributes.size,
            key = AttributesSmallListRowKey(byIndex, attributes),
            contentType = AttributesSmallListRowContentType(attributes)
        ) { AttributesSmallListRowItemContent(attributes)(this, it) }
    }
}

/**
 * Attribute options of the spot filter; selected ones are highlighted.
 */
@Composable
fun FilterAttributesButton(
    attributes: List<SpotAttribute>,
    selectedOptions: List<SpotAttribute>,
    onOptionClicked: (SpotAttribute) -> Unit,
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The item content gets the option list, the selected options and the click callback, with
        // this as the LazyItemScope and it as the index.
        items(
            count = attributes.size,
            key = FilterAttributesButtonItemKey(byIndex, attributes),
            contentType = FilterAttributesButtonItemType(attributes)
        ) { FilterAttributeItem(attributes, selectedOptions, onOptionClicked)(this, it) }
    }
}

/**
 * Minimum-score options of the spot filter, shown as "> N".
 */
@Composable
fun FilterScoreButton(options: List<Int>, selectedOption: Int, onOptionClicked: (Int) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // byIndex takes its item as Any, so the same lambda also serves this row of Int scores.
        items(
            count = options.size,
            key = FilterScoreButtonItemKey(byIndex, options),
            contentType = FilterScoreButtonItemType(options)
        ) { FilterScoreItem(options, selectedOption, onOptionClicked)(this, it) }
    }
}
