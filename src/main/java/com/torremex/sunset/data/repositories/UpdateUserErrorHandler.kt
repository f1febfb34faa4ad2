/*
 * Emits a Resource.Error with the exception message to the collector, without logging anything.
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleUpdateUserError(collector: FlowCollector<Resource<String>>, e: Throwable) {
    collector.emit(Resource.Error("Error: ${e.message}"))
}
