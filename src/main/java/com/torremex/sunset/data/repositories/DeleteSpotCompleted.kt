package com.torremex.sunset.data.repositories

/**
 * Runs once the deletion of a spot has completed. It does nothing with the result.
 * @param deletionSpotTask the result of the deletion task.
 */
internal suspend fun deleteSpotCompleted(
    deletionSpotTask: Unit,
) {

}
