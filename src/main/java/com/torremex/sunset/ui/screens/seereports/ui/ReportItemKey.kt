/*
 * Turns an (index, report) key function into an index-only lookup over a fixed report list.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.data.model.Report

internal class ReportItemKey(
    private val key: (Int, Report) -> Any, private val items: List<Report>
) : (Int) -> Any {

    /**
     * The key is built from both the index and the report at that index, so the index must be
     * within items.
     */
    override operator fun invoke(i: Int): Any = key(i, items[i])
}
