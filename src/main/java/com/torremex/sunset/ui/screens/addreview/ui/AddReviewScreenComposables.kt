package com.torremex.sunset.ui.screens.addreview.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torremex.sunset.R
import com.torremex.sunset.ui.theme.secondaryRegularBodyM

/**
 * Composables used by the add review screen.
 */
object AddReviewScreenComposables {
    /**
     * Card content showing the rules text for publishing a review.
     */
    internal val reviewRulesText: @Composable (ColumnScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.rules_publish_review),
            modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Justify,
            style = secondaryRegularBodyM
        )
    }
}
