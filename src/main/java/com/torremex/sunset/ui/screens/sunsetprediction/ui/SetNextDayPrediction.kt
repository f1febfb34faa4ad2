/*
 * Handler that advances the prediction by one day. It runs the callback before incrementing
 * previsionDay, so a value of 0 becomes 1.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import androidx.compose.runtime.MutableIntState

internal class SetNextDayPrediction(
    val setNextDayPrediction: () -> Unit,
    val previsionDay: MutableIntState):() -> Unit{
    override fun invoke() {
        setNextDayPrediction()
        previsionDay.intValue = previsionDay.intValue + 1
    }
}
