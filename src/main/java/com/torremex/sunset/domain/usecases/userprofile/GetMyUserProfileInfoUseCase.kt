/*
 * Looks up the current user's profile by email, preferring the Room copy and otherwise fetching it
 * from the remote database and caching what it finds; every path emits exactly one UserProfile per
 * collection.
 */
package com.torremex.sunset.domain.usecases.userprofile

import com.torremex.sunset.data.database.dao.UserProfileDao
import com.torremex.sunset.data.database.entities.UserProfileEntity
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.data.repositories.DatabaseContract
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The signed-in user's profile: from Room when kept there, else from Firestore (then kept in
 * Room, where updateUser changes it). A guest or unknown user gives UserProfile().
 */
class GetMyUserProfileInfoUseCase @Inject constructor(
    private val authRepository: AuthContract,
    private val databaseRepository: DatabaseContract,
    private val userProfileDao: UserProfileDao
) {
    operator fun invoke(): Flow<UserProfile> = flow {
        val email = authRepository.getCurrentUser()?.email
        // A missing or blank email emits the empty UserProfile and ends the flow before any
        // lookup.
        if (email.isNullOrBlank()) return@flow emit(UserProfile())
        val local = userProfileDao.getUserProfileByEmail(email)
        if (local != null) {
            // this.email picks the entity's field, since a bare email inside run would resolve to
            // the local variable.
            emit(local.run { UserProfile(username, this.email, provider, creation_date, name, location, image, admin) })
        } else {
            val user = databaseRepository.getUserProfileByEmail(email)
            // A blank username marks a profile that was not found, so only real profiles are
            // cached and a missing one is fetched again next time.
            if (user.username.isNotBlank()) userProfileDao.insertUserProfile(
                user.run { UserProfileEntity(username, this.email, provider, creation_date, name, location, image, admin) }
            )
            emit(user)
        }
    }
}
