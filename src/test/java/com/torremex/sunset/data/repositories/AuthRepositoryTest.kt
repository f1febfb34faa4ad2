/*
 * Runs AuthRepository against the shared FirebaseAuth with one fresh address, in this order:
 * sign-up, duplicate sign-up, wrong password, correct sign-in, then the verification check before
 * and after the address is marked. Each call returns a flow whose last value carries the outcome.
 */
package com.torremex.sunset.data.repositories

import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The outcomes the sign-up, sign-in and verify-account screens tell apart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {
    private val auth = FirebaseAuth.getInstance()
    private val repository = AuthRepository(auth)
    /**
     * A random eight-character prefix keeps the address unused on the shared auth instance.
     */
    private val email = UUID.randomUUID().toString().take(8) + "@mail.com"

    @Test
    fun emailIsVerifiedOnlyOnceMarkedAndRechecked() = runBlocking {
        repository.signUpWithEmailAndPassword(email, "secret1").last()
        assertEquals(E_EMAIL_ALREADY_IN_USE, repository.signUpWithEmailAndPassword(email, "other12").last().message)
        assertEquals(E_INVALID_CREDENTIALS, repository.signInWithEmailAndPassword(email, "wrong12").last().message)
        val user = repository.signInWithEmailAndPassword(email, "secret1").last().data!!.user!!
        assertEquals(false, repository.checkEmailVerified().last().data)
        auth.markEmailVerified(email)
        // The user object taken before marking still reports false, so the true that follows must
        // come from checkEmailVerified asking again.
        assertEquals(false, user.isEmailVerified)
        assertEquals(true, repository.checkEmailVerified().last().data)
    }
}
