/*
 * Sealed set of three report actions (delete, assign and resolve), each carrying the target
 * report's id.
 */
package com.torremex.sunset.ui.screens.seereports.state

sealed class SeeReportsUIEvent {

    data class DeleteReport(val reportId: String) : SeeReportsUIEvent()
    data class AssignReport(val reportId: String) : SeeReportsUIEvent()
    data class ResolveReport(val reportId: String) : SeeReportsUIEvent()
}
