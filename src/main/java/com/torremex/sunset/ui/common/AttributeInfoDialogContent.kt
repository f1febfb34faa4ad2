/*
 * Lays out the body of an attribute info dialog as a padded, centered column: an optional tinted
 * icon sits above a title and a description. Callers pass null for the icon to show only the two
 * texts, and the tint is used only when an icon is present.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyL

@Composable
internal fun AttributeInfoDialogContent(icon: ImageVector?, tint: Color, title: String, description: String) {

    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = "Attribute icon",
                tint = tint
            )
        }
        // The spacer is added even when the icon is null, so the title then starts 8 dp below the
        // top padding.
        CustomSpacer(8.dp)
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = secondarySemiBoldBodyL
        )
        CustomSpacer(8.dp)
        Text(
            text = description,
            textAlign = TextAlign.Center,
            style = secondaryRegularBodyM
        )
    }
}
