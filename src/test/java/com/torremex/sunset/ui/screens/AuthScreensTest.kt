/*
 * Drives the authentication screens through MainActivity's UI from a signed-out start, on a tall
 * screen. Each test gets a random id that yields a new email and usernames. Small helpers click
 * labelled nodes, replace field text and wait for the next screen's text. FirebaseAuth's sentMails
 * and markEmailVerified are used to check which mails went out and to verify an address without
 * any mail.
 */
package com.torremex.sunset.ui.screens

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torremex.sunset.MainActivity
import java.util.Base64
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The email sheet, verify account, lost password and enter username, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AuthScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val auth = FirebaseAuth.getInstance()
    /**
     * Eight random characters keep emails and usernames unused on the shared Firestore and auth
     * instances.
     */
    private val id = UUID.randomUUID().toString().take(8)
    private val email = "$id@mail.com"
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun start() {
        auth.signOut()
        // The scenario is kept so the Google test can reach the running activity.
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Polls for up to five seconds until the text appears anywhere on screen.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * The field is found by its label and its whole content is replaced, so typing again
     * overwrites the old value.
     */
    private fun type(label: String, text: String) = rule.onNodeWithText(label).performTextReplacement(text)

    private fun openSheet() {
        click("Continue with email")
        waitFor("Welcome back")
    }

    /**
     * Opens the email sheet, switches it to sign-up through the Email icon, fills the three
     * fields, sends them and accepts the dialog that follows. The default password has eight
     * characters.
     */
    private fun signUp(username: String, password: String = "secret12") {
        openSheet()
        rule.onNodeWithContentDescription("Email").performClick()
        waitFor("Get started")
        type("Email address", email)
        type("Password", password)
        type("Username", username)
        click("Sign up")
        click("Accept")
    }

    private fun registered(password: String = "secret12") {
        // Registers the account and signs out again, so the sheet starts with an existing,
        // unverified account and nobody signed in.
        auth.createUserWithEmailAndPassword(email, password)
        auth.signOut()
    }

    @Test
    fun signUpWithTakenUsernameShowsItsError() {
        // The user document is keyed by the lowercased name, so signing up as "Taken<id>" collides
        // with it.
        FirebaseFirestore.getInstance().collection("users").document("taken$id").set(mapOf("username" to "taken$id"))
        signUp("Taken$id")
        waitFor("User already exists")
    }

    @Test
    fun signUpThenVerifyOnceTheAddressIsMarkedVerified() {
        signUp("user$id")
        waitFor("Almost done!")
        // sentMails holds (address, kind) pairs, and exactly one verification mail went to this
        // address.
        assertEquals(listOf(email to "verify_email"), auth.sentMails.filter { it.first == email })
        auth.markEmailVerified(email)
        click("I'm verified")
        waitFor("Welcome aboard!")
        // Continue is enabled on the welcome screen, and it leads to a screen showing the user's
        // handle.
        rule.onNodeWithText("Continue").assertIsEnabled().performClick()
        waitFor("@user$id")
    }

    @Test
    fun signInWithWrongPasswordShowsTheErrorThenUnverifiedGoesToVerify() {
        registered()
        openSheet()
        type("Email address", email)
        type("Password", "wrong123")
        click("Sign in")
        // A wrong password keeps the sheet open with the error, so the password field can be
        // retyped.
        waitFor("Invalid email or password")
        type("Password", "secret12")
        click("Sign in")
        // The right password on an unverified account leads to the verify screen, not to Home.
        waitFor("Almost done!")
    }

    // "I'm verified" signs in again with the password the verify route carried.
    private fun verifyWithThePassword() {
        waitFor("Almost done!")
        auth.markEmailVerified(email)
        click("I'm verified")
        waitFor("Welcome aboard!")
    }

    // "/" and "?" in a password survive the verify route.
    @Test
    fun signUpWithRouteCharactersInThePasswordVerifies() {
        signUp("user$id", "sun/set?12")
        verifyWithThePassword()
    }

    @Test
    fun signInUnverifiedWithRouteCharactersInThePasswordVerifies() {
        registered("sun/set?12")
        openSheet()
        type("Email address", email)
        type("Password", "sun/set?12")
        click("Sign in")
        verifyWithThePassword()
    }

    @Test
    fun lostPasswordSendsOneMailAndGoesBack() {
        registered()
        openSheet()
        click("Forgot your password?")
        waitFor("Lost password")
        type("Email address", email)
        click("Send link")
        waitFor("We have sent you an email to reset your password.")
        // Counting exact pairs shows that exactly one reset mail was sent to this address.
        assertEquals(1, auth.sentMails.count { it == email to "password_reset" })
        rule.onNodeWithContentDescription("Go back").performClick()
        // Going back from the confirmation returns to the Welcome screen.
        waitFor("We are Sunset")
    }

    @Test
    fun enterUsernameAfterAFirstGoogleSignIn() {
        // A token shaped as header.payload.signature, whose URL-safe Base64 payload carries only
        // the email claim.
        val claims = Base64.getUrlEncoder().encodeToString("""{"email":"$email"}""".toByteArray())
        // zaa: play-services-base 18.5.0's own factory of an account that carries an ID token.
        val account = GoogleSignInAccount.zaa("g$id", "h.$claims.s", email, null, null, null, null, Long.MAX_VALUE, "o$id", HashSet<Scope>())
        click("Continue with Google")
        // The Google button starts an activity for a result. The test takes that intent and
        // answers it with RESULT_OK and the account under the "googleSignInAccount" extra.
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult.intent
            shadowOf(it).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        }
        waitFor("Choose a username")
        // A five-character name and a name with an underscore both show the rule and keep Continue
        // disabled.
        for (refused in listOf("abcde", "abc_def1")) {
            type("Username", refused)
            rule.onNodeWithText("6 to 20 letters or digits").assertExists()
            rule.onNodeWithText("Continue").assertIsNotEnabled()
        }
        type("Username", "user$id")
        click("Continue")
        waitFor("Accept")
        click("Accept")
        // After the dialog is accepted, Home's "Last spots" shows that the account is set up.
        waitFor("Last spots")
    }
}
