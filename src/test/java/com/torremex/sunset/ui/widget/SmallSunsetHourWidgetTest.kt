/*
 * Renders the small sunset-hour widget's Glance content under Robolectric and checks that a known
 * line of text reaches the built views. Glance composes the content into RemoteViews, which are
 * applied inside an AppWidgetHostView. A recursive walk then gathers every TextView's text, and
 * the test searches that list.
 */
package com.torremex.sunset.ui.widget

import android.appwidget.AppWidgetHostView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.ExperimentalGlanceRemoteViewsApi
import androidx.glance.appwidget.GlanceRemoteViews
import androidx.test.core.app.ApplicationProvider
import com.torremex.sunset.ui.widget.sunsetpredictionwidget.SmallSunsetHourWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallSunsetHourWidgetTest {
    /**
     * Walks the view tree depth first and takes a ListView's rows from its adapter, so text inside
     * the widget's list is found too. The ListView branch must stay ahead of ViewGroup, because a
     * ListView is also a ViewGroup and would otherwise only yield its laid-out children.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ListView -> (0 until view.adapter.count).flatMap { texts(view.adapter.getView(it, null, view)) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(ExperimentalGlanceRemoteViewsApi::class)
    @Test
    fun widgetRendersItsText() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val remoteViews = runBlocking {
            GlanceRemoteViews().compose(context, DpSize(110.dp, 85.dp)) {
                SmallSunsetHourWidget().SmallSunsetHourContent()
            }.remoteViews
        }
        // Collections (the LazyColumn) are only filled inside an app-widget host.
        val view = remoteViews.apply(context, AppWidgetHostView(context))
        // The gathered texts are the failure message, so a miss shows what did render.
        assertTrue(texts(view).toString(), "Improve your\nphotography skills with this workshop" in texts(view))
    }
}
