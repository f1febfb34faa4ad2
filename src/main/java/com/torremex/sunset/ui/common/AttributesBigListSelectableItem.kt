/*
 * Draws one tappable 100dp rounded tile for the attribute at a given list index. The tile is
 * tinted when the item is in the selected list, and it shows an optional icon above a localized
 * title. Tapping it hands clickable an AttributesBigListSelectableAttributeClick built from the
 * callback and the tile's item.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.theme.secondaryRegularBodyS
import java.util.Locale

internal class AttributesBigListSelectableItem(
    private val items: List<SpotAttribute>,
    private val selectedAttributes: List<SpotAttribute>,
    private val onAttributeClick: (SpotAttribute) -> Unit,
) {
    /**
     * index must lie within items, or items[index] throws before anything is drawn.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // contains relies on SpotAttribute equality; a selected tile gets alpha 0x80 (about half
        // opaque) over that colour, any other tile is plain white.
        val backColor = if (selectedAttributes.contains(item)) Color(0x80FFB600)
        else Color.White
        // Yields null when item.icon has no entry in fieldToIconMap, and the tile then shows text
        // only.
        val iconSpotAttribute = fieldToIconMap[item.icon]
        // Read on every composition from the default locale, so the title follows the device
        // language.
        val language = Locale.getDefault().language
        // "es" picks titleES, "ca" picks titleCAT, and any other code such as "en" falls back to
        // title.
        val title =
            if (language == "es") item.titleES
            else {
                if (language == "ca") item.titleCAT
                else item.title
            }
        // clip, border and background all use the same 20dp corner radius so the tint, outline and
        // touch ripple line up.
        Box(
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(20.dp))
                .border(
                    width = 1.dp,
                    color = Color(0xFF999999),
                    shape = RoundedCornerShape(20.dp),
                )
                .background(
                    color = backColor,
                    shape = RoundedCornerShape(20.dp)
                )
                .clickable(onClick = AttributesBigListSelectableAttributeClick(onAttributeClick, item)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                iconSpotAttribute?.let {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = it,
                        contentDescription = ""
                    )
                }
                // Long titles wrap to at most two lines and are then cut with an ellipsis, inside
                // 8dp side padding.
                Text(
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp,
                            vertical = 4.dp
                        ),
                    text = title,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = secondaryRegularBodyS
                )
            }
        }
    }
}
