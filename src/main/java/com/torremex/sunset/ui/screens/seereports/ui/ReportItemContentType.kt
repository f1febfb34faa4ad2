/*
 * Gives the report list's rows a content type for lazy layout reuse.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.data.model.Report

internal class ReportItemContentType(
    private val items: List<Report>
) : (Int) -> Any? {
    /**
     * Every item gets a null content type, so all rows share one type.
     */
    override operator fun invoke(i: Int): Any? {
        // Indexing here still throws for an out-of-range index.
        items[i]
        return null
    }
}
