/*
 * Wraps the signed-in Google account's ID token in a Firebase credential and hands it to
 * AuthRepository, whose flow of Resource states reports the sign-in result.
 */
package com.torremex.sunset.domain.usecases

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GoogleAuthProvider
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Signs in to Firebase with the ID token of the Google account; additionalUserInfo.isNewUser
 * tells a first sign-in.
 */
class SignInWithGoogleUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Only the ID token goes into the credential; the access token argument is null.
     */
    operator fun invoke(account: GoogleSignInAccount): Flow<Resource<AuthResult>> =
        authRepository.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
}
