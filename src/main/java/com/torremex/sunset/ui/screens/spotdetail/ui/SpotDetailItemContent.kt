package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIState

internal class SpotDetailItemContent(
    private val items: List<SpotReview>,
    private val navigateTo: (String) -> Unit,
    private val state: SpotDetailUIState,
) : @Composable (LazyItemScope.(index: Int) -> Unit) {
    @Composable
    override fun invoke(size: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val review = items[index]
        // A fixed 300dp square card. The clip comes after the border, so the click ripple and
        // content stay inside the 20dp rounded corners.
        Box(
            modifier = Modifier
                .size(300.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFF999999),
                    shape = RoundedCornerShape(20.dp)
                )
                .clip(RoundedCornerShape(20.dp))
                .clickable(onClick = ReviewClick(navigateTo, state, review)),
            contentAlignment = Alignment.TopStart
        ) {
            // Padding comes before fillMaxSize, so the layout fills the card minus 16dp on each
            // side.
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
            ) {
                ReviewConstraintContent(this, 6, review)
            }
        }
    }

}
