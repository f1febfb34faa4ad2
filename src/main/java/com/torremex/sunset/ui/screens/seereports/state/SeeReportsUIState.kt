/*
 * Immutable state holding a list of reports, empty by default.
 */
package com.torremex.sunset.ui.screens.seereports.state

import com.torremex.sunset.data.model.Report

data class SeeReportsUIState(
    val reportsList: List<Report> = emptyList()
)
