package com.torremex.sunset.ui.screens.spotdetail.ui

import kotlin.jvm.internal.Lambda

/**
 * Only ever sets the report dialog flag to true; it never closes it.
 */
internal class ReportClickAction(private val setShowReportDialog: (Boolean) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setShowReportDialog(true)
    }
}
