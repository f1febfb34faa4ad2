/*
 * Square 80 dp thumbnail tiles for a row of picked images. ImageItem draws one image cropped into
 * a rounded tile and outlines it in amber when highlighted, adding a delete icon on top;
 * AddImageItem is the grey plus tile that starts a pick. Both hand their taps back through
 * callbacks, so which image is highlighted and what delete removes live in the caller's state.
 */
package com.torremex.sunset.ui.screens.addpost.ui

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torremex.sunset.ui.common.CustomIcon

/**
 * A picked image: a tap highlights it; the highlighted one offers delete.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageItem(uri: Uri, isSelected: Boolean, onClick: (Uri) -> Unit, onDeleteImagesClick: () -> Unit) {
    // Padding comes before size, so each tile takes 96 dp with the 80 dp image inside; clip
    // precedes the border and clickable, so both follow the rounded corners.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .size(80.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(3.dp, if (isSelected) Color(0xFFFFB600) else Color.Transparent, RoundedCornerShape(12.dp))
            .clickable { onClick(uri) }
    ) {
        GlideImage(model = uri, contentDescription = null, contentScale = ContentScale.Crop)
        if (isSelected) {
            // This icon has its own clickable nested inside the tile's, so a tap on it goes to
            // onDeleteImagesClick rather than to onClick.
            CustomIcon(
                imageVector = Icons.Outlined.Delete,
                tint = Color.White,
                contentDescription = "Delete image",
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable { onDeleteImagesClick() }
            )
        }
    }
}

@Composable
fun AddImageItem(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(8.dp)
            .size(80.dp)
            .border(1.dp, Color(0xFF999999), RoundedCornerShape(12.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        CustomIcon(imageVector = Icons.Outlined.Add, tint = Color(0xFF999999), contentDescription = "Add images")
    }
}
