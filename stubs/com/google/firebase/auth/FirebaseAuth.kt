// Stand-in for Firebase Authentication: accounts kept in memory (no sign-in service here).
// Mails it would send (verification, password reset) are only recorded in sentMails. It never
// verifies an address by itself: only markEmailVerified, called by a test or a run's start
// command (never by the app), does. See README, stubs/.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import org.json.JSONObject

class FirebaseAuth private constructor() {
    internal class Account(val email: String?, val password: String?, val providerId: String) {
        var verified = false
    }

    private val accounts = mutableMapOf<String, Account>()
    val sentMails = mutableListOf<Pair<String, String>>()

    var currentUser: FirebaseUser? = null
        private set

    /**
     * Any password and any address text are accepted, whereas the real service rejects passwords
     * under six characters and badly formed addresses. The task also comes back already complete
     * instead of later.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        if (accounts.containsKey(email.lowercase()))
            return Tasks.forException(FirebaseAuthUserCollisionException("The email address is already in use by another account."))
        signIn(Account(email, password, "password").also { accounts[email.lowercase()] = it }, true)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        val account = accounts[email.lowercase()]
            ?: return Tasks.forException(FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier."))
        if (account.password != password)
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("The password is invalid."))
        signIn(account, false)
    }

    fun signInAnonymously(): Task<AuthResult> = signIn(Account(null, null, "anonymous"), true)

    // A Google credential names its account by the email claim of its ID token (a JWT).
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = synchronized(this) {
        // Only the token's payload is read, and its signature and expiry go unchecked, unlike the
        // real service.
        val email = try {
            JSONObject(String(Base64.getUrlDecoder().decode(credential.idToken!!.split('.')[1]))).getString("email")
        } catch (e: Exception) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed."))
        }
        val known = accounts[email.lowercase()]
        signIn(known ?: Account(email, null, credential.provider).also { accounts[email.lowercase()] = it }, known == null)
    }

    fun sendPasswordResetEmail(email: String): Task<Void> = synchronized(this) {
        if (!accounts.containsKey(email.lowercase()))
            return Tasks.forException(FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier."))
        sentMails.add(email to "password_reset")
        Tasks.forResult(null)
    }

    fun signOut() {
        currentUser = null
    }

    /** Stands for the user opening the verification link; for tests and the start command only. */
    fun markEmailVerified(email: String) = synchronized(this) {
        accounts[email.lowercase()]?.verified = true
    }

    internal fun isVerified(account: Account) = synchronized(this) { account.verified }

    internal fun delete(account: Account) = synchronized(this) {
        account.email?.let { accounts.remove(it.lowercase()) }
        if (currentUser?.account === account) currentUser = null
    }

    private fun signIn(account: Account, isNewUser: Boolean): Task<AuthResult> {
        val user = FirebaseUser(this, account)
        currentUser = user
        return Tasks.forResult(AuthResult(user, AdditionalUserInfo(isNewUser)))
    }

    companion object {
        private val shared = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(private val auth: FirebaseAuth, internal val account: FirebaseAuth.Account) {
    val email: String? get() = account.email
    val isAnonymous: Boolean get() = account.providerId == "anonymous"
    val providerId: String get() = account.providerId

    // As in Firebase, the verified flag is the one read at sign-in until reload() refreshes it.
    var isEmailVerified: Boolean = auth.isVerified(account)
        private set

    fun reload(): Task<Void> {
        isEmailVerified = auth.isVerified(account)
        return Tasks.forResult(null)
    }

    fun sendEmailVerification(): Task<Void> {
        synchronized(auth) { auth.sentMails.add((email ?: "") to "verify_email") }
        return Tasks.forResult(null)
    }

    /**
     * Never asks for a recent sign-in, which the real service can require before it deletes an
     * account.
     */
    fun delete(): Task<Void> {
        auth.delete(account)
        return Tasks.forResult(null)
    }
}

class AuthResult internal constructor(val user: FirebaseUser?, val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo internal constructor(val isNewUser: Boolean)

open class AuthCredential internal constructor(val provider: String, internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken)
}

open class FirebaseAuthException(message: String) : Exception(message)
class FirebaseAuthUserCollisionException(message: String) : FirebaseAuthException(message)
open class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseAuthException(message)
class FirebaseAuthInvalidUserException(message: String) : FirebaseAuthException(message)
