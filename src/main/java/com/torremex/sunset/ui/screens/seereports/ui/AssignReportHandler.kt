/*
 * Wraps the view model as a (String) -> Unit callback that sends an AssignReport event carrying
 * the given report id.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.ui.screens.seereports.state.SeeReportsUIEvent
import com.torremex.sunset.ui.screens.seereports.viewmodel.SeeReportsViewModel

internal class AssignReportHandler(
    private val viewModel: SeeReportsViewModel
): (String) -> Unit {
    override fun invoke(reportId: String) {
        viewModel.onEvent(SeeReportsUIEvent.AssignReport(reportId))
    }
}
