/*
 * Click callback that only ever shows the report dialog; it never hides it.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

internal class ReportClickAction(private val setShowReportDialog: (Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        setShowReportDialog(true)
    }
}
