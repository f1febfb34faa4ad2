/*
 * Wraps FirebaseAuth so each operation becomes a cold flow. authFlow emits Loading, runs the
 * suspended Firebase task and emits its result, and turns any exception into an Error carrying a
 * short code or the exception text. Nothing runs until a screen collects the flow, and each new
 * collection repeats the call.
 */
package com.torremex.sunset.data.repositories

import android.util.Log
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.torremex.sunset.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class AuthRepository @Inject constructor(
    private val firebaseAuth: FirebaseAuth
) : AuthContract {

    override fun getCurrentUser(): FirebaseUser? = firebaseAuth.currentUser

    // Loading, then Success with the result or Error with a code from AuthContract or the message.
    private fun <T> authFlow(method: String, call: suspend () -> T): Flow<Resource<T>> = flow {
        // Emitted before the call starts, so collectors see Loading first even when the call then
        // fails.
        emit(Resource.Loading())
        emit(Resource.Success(call()))
    }.catch { e ->
        Log.e("AuthRepository::$method", "Error: ${e.message}")
        // For example, a wrong password and an unknown email both become "e_invalid_credentials".
        // A network failure passes its message through, and a null message becomes the text
        // "null".
        emit(
            Resource.Error(
                when (e) {
                    is FirebaseAuthUserCollisionException -> E_EMAIL_ALREADY_IN_USE
                    is FirebaseAuthInvalidCredentialsException, is FirebaseAuthInvalidUserException -> E_INVALID_CREDENTIALS
                    else -> e.message.toString()
                }
            )
        )
    }

    // The verification mail goes out with the new account.
    override fun signUpWithEmailAndPassword(email: String, password: String) = authFlow("signUpWithEmailAndPassword") {
        // Creating the user also signs the new user in. If sending the mail then throws, the flow
        // ends in Error although the account exists.
        firebaseAuth.createUserWithEmailAndPassword(email, password).await()
            .also { it.user?.sendEmailVerification()?.await() }
    }

    override fun signInWithEmailAndPassword(email: String, password: String) = authFlow("signInWithEmailAndPassword") {
        firebaseAuth.signInWithEmailAndPassword(email, password).await()
    }

    override fun signInAnonymously() = authFlow("signInAnonymously") { firebaseAuth.signInAnonymously().await() }

    override fun signInWithCredential(credential: AuthCredential) = authFlow("signInWithCredential") {
        firebaseAuth.signInWithCredential(credential).await()
    }

    override fun sendEmailVerification() = authFlow("sendEmailVerification") {
        // With nobody signed in, !! throws inside the flow, so the caller receives an Error rather
        // than a crash.
        firebaseAuth.currentUser!!.sendEmailVerification().await()
        "Verification email sent"
    }

    // Reloads the user first: the verified flag is otherwise the one read at sign-in.
    override fun checkEmailVerified() = authFlow("checkEmailVerified") {
        // The same !! rule applies here. user stays the same object after reload, and only its
        // fields are refreshed.
        val user = firebaseAuth.currentUser!!
        user.reload().await()
        user.isEmailVerified
    }

    override fun sendPasswordResetEmail(email: String) = authFlow("sendPasswordResetEmail") {
        firebaseAuth.sendPasswordResetEmail(email).await()
        "Password reset email sent"
    }

    /**
     * Takes effect at once. getCurrentUser then returns null, so the next launch starts at
     * Welcome.
     */
    override fun signOut() = firebaseAuth.signOut()
}
