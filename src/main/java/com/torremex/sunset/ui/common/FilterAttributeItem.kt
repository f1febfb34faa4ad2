/*
 * Draws one attribute from a lazy list as an 80 dp rounded tile with an optional icon and a
 * localized title. Each instance holds the full item list, the selected items and a click
 * callback. It is then invoked once per row with an index into that list.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM

import java.util.Locale

/**
 * The same lists and callback serve every tile; selection is checked against items by equality.
 */
class FilterAttributeItem(
    private val items: List<SpotAttribute>,
    private val selectedOptions: List<SpotAttribute>,
    private val onOptionClicked: (SpotAttribute) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must fall within items, or the list lookup throws.
        val item = items[index]
        // The icon is looked up by the item's icon key; a missing key gives null, and the tile
        // then shows only text.
        val icon = fieldToIconMap[item.icon]
        // Membership uses SpotAttribute equality, so a selected entry must equal the listed item
        // to be highlighted.
        val isSelected = selectedOptions.contains(item)
        // Selection switches the fill, border and tint together.
        val color = if (isSelected) Color(0xFFFFE094) else Color.White
        val borderColor = Color(if (isSelected) 0xFFFFB800 else 0xFF999999)
        val iconColor = if (isSelected) Color.Black else Color(0xFF333333)
        // The device language picks the title: "es" gives titleES, "ca" gives titleCAT, and any
        // other language, such as "fr", falls back to title.
        val title = when(Locale.getDefault().language) {
            "es" -> item.titleES
            "ca" -> item.titleCAT
            else -> item.title
        }
        // The whole tile is clickable, with its handler built from the callback and this tile's
        // item.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, borderColor, RoundedCornerShape(10.dp))
                .background(color, shape = RoundedCornerShape(10.dp))
                .clickable(onClick = FilterAttributesOptionClick(onOptionClicked, item)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon appears only when the lookup succeeded; the spacer and title follow
                // either way.
                if (icon != null) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        imageVector = icon,
                        tint = iconColor,
                        contentDescription = ""
                    )
                }
                CustomSpacer(4.dp)
                // The title uses the icon tint, so both follow the selection state.
                Text(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = title,
                    color = iconColor,
                    textAlign = TextAlign.Center,
                    style = secondarySemiBoldBodyM
                )
            }

        }
    }
}
