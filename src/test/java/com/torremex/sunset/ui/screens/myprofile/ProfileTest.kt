/*
 * Robolectric UI tests for My profile and its settings screens. The user signs in through the
 * Welcome email sheet, so the whole start-up path runs on a 411 × 891 dp screen. startSignedIn
 * creates a verified user through the repository, optionally flags it as admin in its users
 * document, and then signs out, so the app opens on Welcome. launchToProfile then signs in through
 * the UI, which lands on My profile. The other helpers wait with a 15 s limit, open settings items
 * from the menu and press back. signOut after each test leaves no user signed in.
 */
package com.torremex.sunset.ui.screens.myprofile

import android.content.Context
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torremex.sunset.MainActivity
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.signInNewUser
import com.torremex.sunset.testRepository
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My profile, edit profile, reports, notifications and about, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {
    /**
     * An empty rule, because content comes from the MainActivity scenario each test launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repository = testRepository(ApplicationProvider.getApplicationContext())
    private val username = "user" + UUID.randomUUID().toString().take(8)
    private lateinit var scenario: ActivityScenario<MainActivity>

    // A verified user with a users/{username} document.
    private fun startSignedIn(admin: Boolean = false) = runBlocking {
        val auth = FirebaseAuth.getInstance()
        // Signing out first means signInNewUser always starts with no current user.
        auth.signOut()
        repository.signInNewUser(username)
        // update only changes an existing document, so it relies on signInNewUser having created
        // users/{username}, and the task is awaited before signing out.
        if (admin) FirebaseFirestore.getInstance().collection("users").document(username).update(mapOf("admin" to true)).await()
        // Signing out again makes the app start on Welcome, where the test signs in through the
        // UI.
        auth.signOut()
    }

    // Welcome's email sheet signs the verified user in and opens My profile.
    private fun launchToProfile() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Continue with email").performClick()
        waitFor(hasText("Welcome back"))
        // performTextReplacement replaces whatever the field holds, so leftover text cannot end up
        // in the email or password.
        rule.onNodeWithText("Email address").performTextReplacement("$username@mail.com")
        rule.onNodeWithText("Password").performTextReplacement("secret1")
        rule.onNodeWithText("Sign in").performClick()
        waitFor(hasText("@$username"))
    }

    // Later tests of the run start with nobody signed in.
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Polls for up to 15 000 ms until at least one node matches, and throws after that.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(15_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun openSettings(item: String) {
        rule.onNodeWithContentDescription("Open menu button").performClick()
        rule.onNodeWithText(item).performClick()
    }

    /**
     * The back press goes through the activity's OnBackPressedDispatcher, the same route as the
     * system back button.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun profileOpensTheUsersSpotAndPostAndLogsOut() {
        startSignedIn()
        runBlocking {
            val spot = Spot(name = "Bunkers $username", description = "Hill view $username", location = "Barcelona", locationInLatLng = LatLng(41.4, 2.16), spottedBy = UserProfile(username = username))
            val spotId = repository.createSpot(spot, listOf()).last().data
            // Posts always carry an image (Home shows the first).
            val image = Uri.fromFile(File(context.cacheDir, username).apply { writeBytes(byteArrayOf(1, 2, 3)) })
            repository.createPost(SpotPost(description = "Tonight $username", spotRef = "spots/$spotId", author = UserProfile(username = username)), listOf(image)).last()
        }
        launchToProfile()
        waitFor(hasText("Bunkers $username"))
        rule.onNodeWithText("Bunkers $username").performClick()
        waitFor(hasText("Hill view $username"))
        back()
        // Post thumbnails carry the post description as their content description, so the post is
        // found and opened by that description.
        rule.onNodeWithContentDescription("Posts").performClick()
        waitFor(hasContentDescription("Tonight $username"))
        rule.onNodeWithContentDescription("Tonight $username").performClick()
        waitFor(hasText("Tonight $username"))
        back()
        // Profile is also a tab of the bottom bar.
        rule.onNodeWithText("Discover").performClick()
        // The profile handle disappearing marks that the Discover tab has replaced the profile.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("@$username")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Profile").performClick()
        waitFor(hasText("@$username"))
        // Not an admin: no reports entry in the settings.
        rule.onNodeWithContentDescription("Open menu button").performClick()
        rule.onNodeWithText("Reports").assertDoesNotExist()
        rule.onNodeWithText("Log out").performClick()
        // Two nodes read "Log out" once the dialog is open, and the dialog-ancestor matcher picks
        // the confirmation.
        rule.onNode(hasText("Log out") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("We are Sunset").assertExists()
    }

    @Test
    fun editProfileSavesANewName() {
        startSignedIn()
        launchToProfile()
        // More than one node reads "Edit profile", so the first one is clicked.
        rule.onAllNodes(hasText("Edit profile")).onFirst().performClick()
        rule.onNodeWithText("Name").performTextInput("Ana $username")
        rule.onNodeWithText("Save").performClick()
        // The new name must show as plain text, because the edit field that still holds it is
        // excluded by !hasSetTextAction.
        waitFor(hasText("Ana $username") and !hasSetTextAction())
        // The stored profile, read back by email, must carry the new name as well as the screen.
        assertEquals("Ana $username", runBlocking { repository.getUserProfileByEmail("$username@mail.com").name })
    }

    @Test
    fun adminAssignsAndResolvesAReport() {
        startSignedIn(admin = true)
        val description = "Not a sunset $username"
        // The report is stored and awaited before launch, and its description contains the
        // username, so it can be found even among other reports.
        runBlocking { repository.sendReport("spot", "Wrong place", description, "someone", "spots/$username").last() }
        launchToProfile()
        openSettings("Reports")
        waitFor(hasText(description))
        // Among many assign buttons, only the one whose parent contains this report's description
        // is clicked.
        rule.onNode(hasContentDescription("Assign to me") and hasParent(hasText(description, substring = true))).performClick()
        waitFor(hasText("Assigned to: $username", substring = true))
        rule.onNode(hasContentDescription("Resolve report") and hasParent(hasText(description, substring = true))).performClick()
        // A resolved report leaves the list, so the description disappearing marks that it was
        // resolved.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(description)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun notificationsChoiceSurvivesLeavingTheScreen() {
        startSignedIn()
        launchToProfile()
        openSettings("Notifications")
        // The switch starts off, and the click asks for it to turn on.
        rule.onNode(isToggleable()).assertIsOff().performClick()
        // The switch follows what DataStore holds, so On means stored.
        waitFor(isToggleable() and isOn())
        // Leaving and reopening the screen makes it read the value again, so the switch being on
        // shows the choice was kept.
        back()
        openSettings("Notifications")
        waitFor(isToggleable() and isOn())
    }

    @Test
    fun aboutOpens() {
        startSignedIn()
        launchToProfile()
        openSettings("About us")
        rule.onNodeWithText("Made with love from Barcelona").assertExists()
    }
}
