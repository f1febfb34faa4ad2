/*
 * Emits a failure's message as an error Resource and then logs it; a null message emits the text
 * "null".
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.deletePostCommentErrorHandler(e: Throwable) {
    emit(Resource.Error(e.message.toString()))
    Log.e("DatabaseRepository::deletePostComment", "Error: ${e.message}")
}
