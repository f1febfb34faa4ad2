/*
 * Adapts a quality-dialog callback into a no-argument function that, when called, passes the
 * current state's sunset score to it.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

import com.torremex.sunset.ui.screens.sunsetprediction.state.SunsetPredictionUIState

internal class ShowSunsetQualityInfo(
    private val setQualityInfoDialog: (qualityIndex: Int) -> Unit,
    private val state: SunsetPredictionUIState
) : () -> Unit {
    override fun invoke() {
        setQualityInfoDialog(state.sunsetScore)
    }
}
