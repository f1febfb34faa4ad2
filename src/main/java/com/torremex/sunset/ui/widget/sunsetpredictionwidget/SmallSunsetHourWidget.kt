/*
 * Renders a home-screen app widget through Glance that shows one fixed text on a rounded,
 * near-white card. provideGlance passes the composable to provideContent, which draws it. No
 * state, preferences or data source are read, so every placed instance of the widget looks the
 * same.
 */
package com.torremex.sunset.ui.widget.sunsetpredictionwidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider

class SmallSunsetHourWidget : GlanceAppWidget() {

    /**
     * Glance calls this when a widget instance needs content, and provideContent suspends while
     * the session is alive, so code placed after it would not run until then.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { SmallSunsetHourContent() }
    }

    @Composable
    fun SmallSunsetHourContent() {
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(ColorProvider(Color(0xFFFDFDFD)))
                .cornerRadius(20.dp)
                .padding(4.dp),
        ) {
            // The fixed 85dp height caps the content area whatever size the user gives the widget.
            Column(
                modifier = GlanceModifier
                    .height(85.dp)
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = GlanceModifier
                        .padding(4.dp)
                        .fillMaxHeight()
                        .fillMaxWidth()
                ) {
                    // A lazy list with a single item lets the wrapped text scroll inside the
                    // fixed-height column instead of being clipped.
                    LazyColumn(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = GlanceModifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                    ) {
                        item {
                            // The newline forces a break after the first phrase, and maxLines of 6
                            // bounds how many wrapped lines can be shown.
                            Text(
                                text = "Improve your\nphotography skills with this workshop",
                                maxLines = 6
                            )
                        }
                    }
                }
            }
        }
    }
}
