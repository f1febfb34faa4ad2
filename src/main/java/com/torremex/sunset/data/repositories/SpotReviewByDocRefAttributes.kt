/*
 * Passes the attributes unchanged to the given callback; although the function is declared
 * suspend, nothing in it suspends.
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.SpotAttribute

internal suspend fun storeSpotReviewAttributes(
    attributes: List<SpotAttribute>,
    storeAttributes: (List<SpotAttribute>) -> Unit
) {
    storeAttributes(attributes)
}
