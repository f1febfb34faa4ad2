package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.GlideImage
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState
import com.torremex.sunset.utils.shimmerBrush
import kotlin.jvm.internal.Lambda

/**
 * Content for one image index, which must stay below featuredImages.size or the list lookup
 * throws.
 */
private class SpotImageItem(private val state: SpotDetailUIState) : Lambda<Unit>(3),
    Function3<Int, Composer, Int, Unit> {
    override fun invoke(index: Int, composer: Composer, i: Int) {
        val spotInfo = state.spotInfo
        val imageUrl = spotInfo.featuredImages[index]
        // The shimmer background shows until Glide draws the cropped image over it.
        GlideImage(
            model = imageUrl, modifier = Modifier.background(shimmerBrush(targetValue = 2000f)),
            contentScale = ContentScale.Crop, contentDescription = null
        )
    }
}
