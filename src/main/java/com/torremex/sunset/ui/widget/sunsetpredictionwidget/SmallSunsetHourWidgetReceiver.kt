/*
 * Exposes the widget to the system as a broadcast receiver, and every update it receives is routed
 * to one SmallSunsetHourWidget instance.
 */
package com.torremex.sunset.ui.widget.sunsetpredictionwidget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class SmallSunsetHourWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = SmallSunsetHourWidget()
}
