package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.ui.screens.seereports.state.SeeReportsUIEvent
import com.torremex.sunset.ui.screens.seereports.viewmodel.SeeReportsViewModel

/**
 * It sends the same DeleteReport event as DeleteReportHandler for the given report id.
 */
private class DeleteReportAlternateHandler(
    private val viewModel: SeeReportsViewModel
): (String) -> Unit {
    override fun invoke(reportId: String) {
        viewModel.onEvent(SeeReportsUIEvent.DeleteReport(reportId))
    }
}
