/*
 * Declares the Firebase sign-in operations the screens call. The slow ones return flows of
 * Resource states, while reading the current user and signing out return at once.
 */
package com.torremex.sunset.data.repositories

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.torremex.sunset.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Errors the screens tell apart come as these codes; others carry the service's message.
 */
const val E_EMAIL_ALREADY_IN_USE = "e_email_already_in_use"
const val E_INVALID_CREDENTIALS = "e_invalid_credentials"

interface AuthContract {
    /**
     * Null means nobody is signed in. MainActivity chooses its start screen from this.
     */
    fun getCurrentUser(): FirebaseUser?
    fun signUpWithEmailAndPassword(email: String, password: String): Flow<Resource<AuthResult>>
    fun signInWithEmailAndPassword(email: String, password: String): Flow<Resource<AuthResult>>
    fun signInAnonymously(): Flow<Resource<AuthResult>>
    fun signInWithCredential(credential: AuthCredential): Flow<Resource<AuthResult>>
    /**
     * Both this and checkEmailVerified act on the current user, so someone must be signed in
     * first.
     */
    fun sendEmailVerification(): Flow<Resource<String>>
    fun checkEmailVerified(): Flow<Resource<Boolean>>
    fun sendPasswordResetEmail(email: String): Flow<Resource<String>>
    fun signOut()
}
