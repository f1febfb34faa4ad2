/*
 * Emits a failure as an error Resource whose text is its message prefixed with "Error: ".
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.deleteImageErrorHandler(e: Throwable) {
    emit(Resource.Error("Error: ${e.message}"))
}
