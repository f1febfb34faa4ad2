package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.data.model.Report

/**
 * Action performed when clicking on the resolve report button.
 *
 * @property clickOnResolveReport The action performed when clicking on the resolve report button.
 * @property report The report to be resolved.
 */
class ResolveReportAction(
    private val clickOnResolveReport: (reportId: String) -> Unit,
    private val report: Report
) : () -> Unit {

    /**
     * Only the id of the report given at construction reaches the callback. The callback never
     * receives the report itself.
     */
    override fun invoke() = clickOnResolveReport(report.id)
}
