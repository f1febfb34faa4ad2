package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Failure arrives as Success, so callers detect it only by the "Error: " prefix.
 */
internal suspend fun FlowCollector<Resource<String>>.emitSendReportError(e: Throwable) {
    Log.e("DatabaseRepository::sendReport", "Error: " + e.message)
    emit(Resource.Success("Error: " + e.message))
}
