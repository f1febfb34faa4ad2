/*
 * Checks the Welcome screen for a signed-out start, then signs in as a guest and walks the bottom
 * bar. "Last spots" appears only on Home, so waiting for it to vanish or return shows that a tab
 * switch has really happened.
 */
package com.torremex.sunset

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.firebase.auth.FirebaseAuth
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The empty compose rule drives whatever content the activity launched in the setup method puts on
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // Other tests of the run leave somebody signed in.
    @Before
    fun start() {
        FirebaseAuth.getInstance().signOut()
        // Launched only after signing out, so every test starts from the screen a signed-out user
        // sees.
        ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun nobodySignedInStartsOnWelcome() {
        rule.onNodeWithText("We are Sunset").assertExists()
        rule.onNodeWithText("Continue as guest").assertExists()
    }

    // Tall enough for Welcome's last button to be on screen.
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun guestSignInLandsOnHomeAndTheBottomBarSwitchesTabs() {
        rule.onNodeWithText("Continue as guest").performClick()
        // Guest sign-in is asynchronous, so this polls for Home's text instead of asserting at
        // once.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Last spots").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Hello").assertExists()
        listOf("Home", "Discover", "Prediction", "Profile").forEach { rule.onNodeWithText(it).assertExists() }
        for (tab in listOf("Prediction", "Discover")) {
            rule.onNodeWithText(tab).performClick()
            // Waiting for Home's text to disappear confirms the tab changed before Home is clicked
            // again.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Last spots").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Home").performClick()
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Last spots").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
