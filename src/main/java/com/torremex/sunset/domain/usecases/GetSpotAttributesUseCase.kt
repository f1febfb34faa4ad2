/*
 * Wraps one repository read behind invoke(), so callers write useCase() and receive
 * DatabaseRepository's attribute flow unchanged.
 */
package com.torremex.sunset.domain.usecases

import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.data.repositories.DatabaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Every attribute of spot_attributes, for the pickers and the Discover filter.
 */
class GetSpotAttributesUseCase @Inject constructor(
    private val databaseRepository: DatabaseRepository
) {
    operator fun invoke(): Flow<List<SpotAttribute>> = databaseRepository.getSpotAttributes()
}
