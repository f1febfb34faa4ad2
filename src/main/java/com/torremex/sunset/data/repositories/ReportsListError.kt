package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.Report
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the error when the query failed.
 * It emits an empty list.
 * @param e the exception thrown while trying to retrieve reports.
 */
internal suspend fun reportsListError(
    collector: FlowCollector<List<Report>>,
    e: Throwable,
) {
    Log.e("DatabaseRepository::getReportsList", "Error: ${e.message}")
    // An empty list is emitted instead of rethrowing, so failures show only in the log.
    collector.emit(ArrayList())
}
