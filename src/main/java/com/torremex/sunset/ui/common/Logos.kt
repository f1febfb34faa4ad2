/*
 * Draws the logo_degrade drawable at a fixed 214 by 197 dp size, with a content description for
 * accessibility services.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torremex.sunset.R

@Composable
fun SunsetLogoImage() {
    Image(
        modifier = Modifier.size(214.dp, 197.dp),
        painter = painterResource(R.drawable.logo_degrade),
        contentDescription = "Sunset logo degrade"
    )
}
