/*
 * Draws one tile of the score filter row: the row's item lambda builds a FilterScoreItem with the
 * options, the current selection and the callback, then invokes it with the item scope and the
 * index. The tile looks up its option and derives all three colors from whether that option equals
 * the selection.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrightnessHigh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM

/**
 * Draws one 80dp option tile; clicks report the option value, not its index.
 */
internal class FilterScoreItem(
    private val items: List<Int>,
    private val selectedOption: Int,
    private val onOptionClicked: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws when index is outside items.
        val option = items[index]
        // Compares by value, so equal values in items all appear selected.
        val isSelected = selectedOption == option
        // When selected the tile has a pale yellow fill, an orange border and black text;
        // otherwise it has a white fill, a grey border and dark grey text.
        val containerColor = if (isSelected) Color(0xFFFFE094) else Color.White
        val borderColor = if (isSelected) Color(0xFFFFB600) else Color(0xFF999999)
        val textColor = if (isSelected) Color.Black else Color(0xFF333333)
        // clip comes before clickable so the press ripple stays inside the rounded corners.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, color = borderColor, shape = RoundedCornerShape(10.dp))
                .background(containerColor, shape = RoundedCornerShape(10.dp))
                .clickable(
                    onClick = {
                        onOptionClicked(option)
                    },
                ),
        ) {
            // The Row centers label and icon on both axes inside the 80dp square.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the option as a lower bound, so option 7 reads "> 7".
                Text(
                    text = "> $option",
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = secondarySemiBoldBodyM,
                )
                CustomSpacer(size = 4.dp)
                // The icon's tint follows textColor, so label and icon change color together on
                // selection.
                Icon(
                    imageVector = Icons.Outlined.BrightnessHigh,
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = textColor,
                )
            }
        }
    }
}
