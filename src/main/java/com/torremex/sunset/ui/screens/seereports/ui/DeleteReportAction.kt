package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.data.model.Report

/**
 * Action performed when clicking on the delete report button.
 *
 * @property clickOnDeleteReport The action performed when clicking on the delete report button.
 * @property report The report to be deleted.
 */
class DeleteReportAction(
    private val clickOnDeleteReport: (reportId: String) -> Unit,
    private val report: Report
) : () -> Unit {

    /**
     * Only the id of the report given at construction reaches the callback. The callback never
     * receives the report itself.
     */
    override fun invoke() = clickOnDeleteReport(report.id)
}
