/*
 * Draws one fixed-size tile for an attribute shown in a lazy list, picked by index from the items
 * given at construction. The tile takes its icon from fieldToIconMap, a color from the attribute's
 * type and a title from the device language. Tapping anywhere on the tile passes the whole
 * attribute to onAttributeClick, so the caller decides what happens, such as opening an info
 * dialog.
 */
package com.torremex.sunset.ui.common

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

internal class AttributesBigListRowItemContent(
    private val items: List<SpotAttribute>,
    private val onAttributeClick: (SpotAttribute) -> Unit
) {

    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {

        // i must be a valid index into items, since items[i] throws IndexOutOfBoundsException
        // otherwise.
        val item = items[i]
        // Null when the attribute's icon key has no entry in the map, in which case the tile shows
        // only its title.
        val icon = fieldToIconMap[item.icon]

        // Only these three exact type strings get a color; any other value, including a different
        // case such as "Sunset", falls back to black.
        val tint = when (item.type) {
            "favorable" -> Color(0xFF81C784)
            "non-favorable" -> Color(0xFFE57373)
            "sunset" -> Color(0xFFFFE094)
            else -> Color.Black
        }

        // Clip comes before clickable so the press ripple stays inside the 20 dp rounded corners,
        // and the border uses the same shape.
        Box(
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(20.dp))
                .clickable { onAttributeClick(item) }
                .border(
                    width = 1.dp,
                    color = Color(0xFF999999),
                    shape = RoundedCornerShape(20.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Read from the default locale's language code on each recomposition: "es" and "ca"
            // pick their own title fields, and every other language uses title.
            val attributeTitle = when (Locale.getDefault().language) {
                "es" -> item.titleES
                "ca" -> item.titleCAT
                else -> item.title
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = tint
                    )
                }
                // Long titles wrap to at most two lines and end with an ellipsis so they fit
                // inside the fixed 100 dp tile.
                Text(
                    text = attributeTitle,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = secondaryRegularBodyS
                )
            }
        }
    }
}
