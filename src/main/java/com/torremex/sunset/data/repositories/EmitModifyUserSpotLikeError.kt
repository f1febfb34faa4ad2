/*
 * Reports a failed spot-like change by emitting Error with the cause's message, then logging it
 * under modifyUserSpotLike.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.emitModifyUserSpotLikeError(e: Throwable) {
    emit(Resource.Error(e.message.toString()))
    Log.e("DatabaseRepository::modifyUserSpotLike", "Error: " + e.message)
}
