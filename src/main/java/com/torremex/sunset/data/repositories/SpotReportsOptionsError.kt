/*
 * Logs the error message under a fixed tag and emits an empty list of report options instead of
 * the exception.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<String>>.emitSpotReportsOptionsError(e: Throwable) {
    Log.e("DatabaseRepository::getSpotReportsOptions", "Error: ${e.message}")
    emit(ArrayList<String>())
}
