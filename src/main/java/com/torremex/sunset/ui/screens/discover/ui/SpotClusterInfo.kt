/*
 * Draws one spot as a white rounded card row: thumbnail, name, location and score, with a close
 * button at the end. The whole row is the tap target for onClick, and the close button passes the
 * displayed item back to onClose. It only reads clusterInfo and holds no state of its own.
 */
package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Brightness5
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotClusterItem
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.theme.primaryBoldHeadlineXS
import com.torremex.sunset.ui.theme.secondaryRegularBodyM

/**
 * Card of the selected spot: a tap opens it, the cross closes the card.
 */
@Composable
fun SpotClusterInfo(clusterInfo: SpotClusterItem, onClose: (SpotClusterItem) -> Unit, onClick: () -> Unit) {
    // clip comes before background and clickable, so the white fill and the press ripple both
    // follow the 20 dp corners. padding comes last, so the 12 dp inset still counts as tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the first featured image, or null when the list is empty. The grey background fills
        // the 72 dp square wherever no image is drawn.
        AsyncImage(
            model = clusterInfo.spot.featuredImages.firstOrNull(),
            contentDescription = null,
            modifier = Modifier.size(72.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFFD9D9D9)),
            contentScale = ContentScale.Crop
        )
        CustomSpacer(12.dp)
        // weight(1f) gives the text column all the width left after the image and the button, so
        // long text ellipsizes instead of pushing the close button out.
        Column(modifier = Modifier.weight(1f)) {
            Text(clusterInfo.spot.name, style = primaryBoldHeadlineXS, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(clusterInfo.spot.location, style = secondaryRegularBodyM, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Outlined.Brightness5, null, Modifier.size(16.dp))
                CustomSpacer(4.dp)
                Text("${clusterInfo.spot.score}", style = secondaryRegularBodyM)
            }
        }
        // The button takes the tap itself, so closing the card does not also fire the row's
        // onClick.
        IconButton(onClick = { onClose(clusterInfo) }) {
            Icon(Icons.Filled.Close, stringResource(R.string.close))
        }
    }
}
