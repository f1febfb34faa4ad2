package com.torremex.sunset.data.repositories

/**
 * Collects each sub-collection deletion of deleteSpot. It does nothing with the result.
 * @param deletionSpotTask the result of the deletion task.
 */
internal suspend fun deleteSpotCompleted(
    deletionSpotTask: Unit,
) {

}
