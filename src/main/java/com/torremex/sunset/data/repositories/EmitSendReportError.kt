package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Failure arrives as Error, carrying the cause's message.
 */
internal suspend fun FlowCollector<Resource<String>>.emitSendReportError(e: Throwable) {
    Log.e("DatabaseRepository::sendReport", "Error: " + e.message)
    emit(Resource.Error("Error: " + e.message))
}
