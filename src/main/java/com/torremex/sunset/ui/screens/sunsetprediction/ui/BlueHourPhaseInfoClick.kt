/*
 * Builds a click handler that opens the phases dialog with "blue_hour".
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

fun BlueHourPhaseInfoClick(setPhasesInfoDialog: (String) -> Unit): () -> Unit = {
    setPhasesInfoDialog("blue_hour")
}
