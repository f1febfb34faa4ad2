/*
 * Builds a click handler that opens the phases dialog with "sunset".
 */
package com.torremex.sunset.ui.screens.sunsetprediction.ui

fun SunsetPhaseInfoClick(setPhasesInfoDialog: (String) -> Unit): () -> Unit = {
    setPhasesInfoDialog("sunset")
}
