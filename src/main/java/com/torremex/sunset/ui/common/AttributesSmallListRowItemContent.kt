/*
 * Draws one cell of a lazy list for the attribute at a given index. The attribute's icon key is
 * looked up in fieldToIconMap and its type string picks a tint, both with fallbacks. The result is
 * drawn as a 24dp tinted icon centred in a 40dp box with a rounded grey border.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QuestionMark
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torremex.sunset.data.model.SpotAttribute

class AttributesSmallListRowItemContent(
    private val items: List<SpotAttribute>
) {

    /**
     * The LazyItemScope receiver of the item lambda arrives here as the first parameter.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // Keys missing from the map give null, so unknown icons show as a question mark.
        val icon = fieldToIconMap[item.icon] ?: Icons.Outlined.QuestionMark
        // Tint depends on the attribute type; unknown types fall back to black
        val color = when (item.type) {
            "favorable" -> Color(0xFF81C784)
            "non-favorable" -> Color(0xFFE57373)
            "sunset" -> Color(0xFFFFE094)
            else -> Color.Black
        }
        // The inner full-size Column, not the TopStart alignment here, is what centres the icon in
        // the box.
        Box(
            modifier = Modifier
                .size(40.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFF999999),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = color
                )
            }
        }
    }

}
