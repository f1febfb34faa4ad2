/*
 * Reports a failed post-like change by emitting Error with the cause's message, then logging it
 * under modifyUserPostLike.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.emitModifyUserPostLikeError(e: Throwable) {
    emit(Resource.Error(e.message.toString()))
    Log.e("DatabaseRepository::modifyUserPostLike", "Error: " + e.message)
}
