/*
 * Reports a failed user creation: it logs the exception, then emits an error Resource to the
 * collector.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.createUserErrorHandler(e: Throwable) {
    Log.e("DatabaseRepository::createUser", "Error: ${e.message}")
    // A null message emits the text "null".
    emit(Resource.Error(e.message.toString()))
}
