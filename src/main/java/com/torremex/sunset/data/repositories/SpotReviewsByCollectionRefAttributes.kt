package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.SpotAttribute

/**
 * Passes the attributes straight to the callback, with no filtering.
 */
internal suspend fun storeCollectionReviewAttributes(
    attributes: List<SpotAttribute>,
    storeAttributes: (List<SpotAttribute>) -> Unit
) {
    storeAttributes(attributes)
}
