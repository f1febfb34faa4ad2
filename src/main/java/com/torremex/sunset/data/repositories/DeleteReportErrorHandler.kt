/*
 * Logs a failed report deletion, then emits an error Resource whose text carries the exception's
 * message.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.deleteReportErrorHandler(e: Throwable) {
    Log.e("DatabaseRepository::deleteReport", "Error: ${e.message}")
    emit(Resource.Error("Error deleting report: ${e.message}"))
}
