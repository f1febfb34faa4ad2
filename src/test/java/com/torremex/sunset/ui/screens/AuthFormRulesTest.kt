/*
 * Sends field-update events to the sign-up, sign-in and lost-password view models and reads
 * isValidForm from their state after each change. Each model is reused across cases, but every
 * helper call sets all fields again, so no earlier value leaks into the next case. Each expected
 * list lines up one to one with its list of cases.
 */
package com.torremex.sunset.ui.screens

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.torremex.sunset.data.database.SunsetDatabase
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.lostpassword.state.LostPasswordUIEvent
import com.torremex.sunset.ui.screens.lostpassword.viewmodel.LostPasswordViewModel
import com.torremex.sunset.ui.screens.signin.state.SignInUIEvent
import com.torremex.sunset.ui.screens.signin.viewmodel.SignInViewModel
import com.torremex.sunset.ui.screens.signup.state.SignUpUIEvent
import com.torremex.sunset.ui.screens.signup.viewmodel.SignUpViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** When the sign-up, sign-in and lost-password forms may be sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthFormRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One AuthRepository over the shared FirebaseAuth instance serves all three view models.
     */
    private val auth = AuthRepository(FirebaseAuth.getInstance())

    @Test
    fun signUpNeedsAnEmailSevenCharacterPasswordAndSixToTwentyLettersOrDigits() {
        // Sign-up alone needs a DatabaseRepository, so it gets its own in-memory Room.
        val dao = Room.inMemoryDatabaseBuilder(context, SunsetDatabase::class.java).build().userProfileDao()
        val model = SignUpViewModel(auth, DatabaseRepository(FirebaseFirestore.getInstance(), FirebaseStorage.getInstance(), dao))
        // The three fields are updated in turn and the validity is read afterwards, so the result
        // reflects exactly these arguments.
        fun valid(email: String, password: String, username: String): Boolean {
            model.onEvent(SignUpUIEvent.UpdateEmail(email))
            model.onEvent(SignUpUIEvent.UpdatePassword(password))
            model.onEvent(SignUpUIEvent.UpdateUsername(username))
            return model.state.value.isValidForm
        }
        // The cases in order: a baseline; a 20-letter username, the upper bound; an email with no
        // dot in its domain; the six-character password "secre1"; the five-character username
        // "abc12"; a username with an underscore; and 21 letters.
        assertEquals(
            listOf(true, true, false, false, false, false, false),
            listOf(
                valid("a@mail.com", "secret1", "abc123"), valid("a@mail.com", "secret1", "a".repeat(20)),
                valid("a@mail", "secret1", "abc123"), valid("a@mail.com", "secre1", "abc123"),
                valid("a@mail.com", "secret1", "abc12"), valid("a@mail.com", "secret1", "abc_123"),
                valid("a@mail.com", "secret1", "a".repeat(21))
            )
        )
    }

    @Test
    fun signInAndLostPasswordNeedAValidEmail() {
        val signIn = SignInViewModel(auth)
        fun valid(email: String, password: String): Boolean {
            signIn.onEvent(SignInUIEvent.UpdateEmail(email))
            signIn.onEvent(SignInUIEvent.UpdatePassword(password))
            return signIn.state.value.isValidForm
        }
        // Any non-empty password passes, even the single "x". An empty password or "a@mail" makes
        // the form invalid.
        assertEquals(listOf(true, false, false), listOf(valid("a@mail.com", "x"), valid("a@mail", "x"), valid("a@mail.com", "")))
        val lost = LostPasswordViewModel(auth)
        // This form is validated by one ValidateForm event that carries the email, not by separate
        // update events.
        lost.onEvent(LostPasswordUIEvent.ValidateForm("a@mail"))
        assertEquals(false, lost.state.value.isValidForm)
        lost.onEvent(LostPasswordUIEvent.ValidateForm("a@mail.com"))
        assertEquals(true, lost.state.value.isValidForm)
    }
}
