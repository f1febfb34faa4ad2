package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.torremex.sunset.data.model.Report

/**
 * Action performed when clicking on the copy report id button.
 *
 * @property clipboardManager The clipboard manager of the phone.
 * @property report The report to get the id from.
 */
class CopyReportIdAction(
    private val clipboardManager: ClipboardManager,
    private val report: Report
) : () -> Unit {

    /**
     * Writes the id as plain text with no styling, replacing whatever the clipboard held before.
     */
    override fun invoke() = clipboardManager.setText(AnnotatedString(text = report.id))
}
