/*
 * Turns an image upload failure into an empty URL list, which DatabaseRepository.upload catches
 * through its size check.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<String>>.handleUploadImagesError(e: Throwable) {
    Log.e("DatabaseRepository::uploadImages", "Error: " + e.message)
    emit(arrayListOf())
}
