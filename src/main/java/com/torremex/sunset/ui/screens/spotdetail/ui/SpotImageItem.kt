/*
 * Renders one featured image of the spot in state, loaded through Glide and cropped to fill its
 * bounds. A shimmer brush paints the background behind it, so the area shows the shimmer until the
 * image covers it. The instance holds the state, and each call is given the position of the image
 * to show.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState
import com.torremex.sunset.utils.shimmerBrush

internal class SpotImageItem(private val state: SpotDetailUIState) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke(index: Int) {
        val spotInfo = state.spotInfo
        // index must lie within featuredImages. An out-of-range index throws during composition.
        val imageUrl = spotInfo.featuredImages[index]
        // A null contentDescription makes accessibility services treat the image as decorative.
        GlideImage(
            model = imageUrl, modifier = Modifier.background(shimmerBrush(targetValue = 2000f)),
            contentScale = ContentScale.Crop, contentDescription = null
        )
    }
}
