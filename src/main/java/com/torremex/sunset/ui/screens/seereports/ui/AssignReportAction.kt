package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.data.model.Report

/**
 * Action performed when clicking on the assign report button.
 *
 * @property clickOnAssignReport The action performed when clicking on the assign report button.
 * @property report The report to be assigned.
 */
class AssignReportAction(
    private val clickOnAssignReport: (reportId: String) -> Unit,
    private val report: Report
) : () -> Unit {

    /**
     * Only the id of the report given at construction reaches the callback. Every click sends the
     * same id.
     */
    override fun invoke() = clickOnAssignReport(report.id)
}
