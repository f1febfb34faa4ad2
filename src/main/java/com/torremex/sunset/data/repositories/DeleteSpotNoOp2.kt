package com.torremex.sunset.data.repositories

// Receives the emitted value and intentionally does nothing with it.
internal suspend fun deleteSpotNoOp2(it: Unit) {
}
