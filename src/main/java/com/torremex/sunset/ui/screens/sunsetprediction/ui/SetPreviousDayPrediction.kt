/*
 * Handler that steps the prediction back by one day. It runs the callback first and then
 * decrements previsionDay, so 0 becomes -1.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.runtime.MutableIntState

internal class SetPreviousDayPrediction(
    val setPreviousDayPrediction: () -> Unit,
    val previsionDay: MutableIntState
) : () -> Unit {
    override fun invoke() {
        setPreviousDayPrediction()
        previsionDay.intValue = previsionDay.intValue - 1
    }
}
