/*
 * Logs a failure loading a user's spots and emits an empty list in place of the exception.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.torremex.sunset.data.model.Spot
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Spot>>.handleSpotsByUsernameError(e: Throwable) {
    Log.e("DatabaseRepository::getSpotsByUsername", "Error: " + e.message)
    emit(mutableListOf<Spot>())
}
