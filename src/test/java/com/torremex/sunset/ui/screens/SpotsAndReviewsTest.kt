/*
 * Robolectric UI tests for adding, editing and deleting spots and for adding and opening reviews,
 * run from MainActivity as a freshly signed-in user placed in Barcelona. BarcelonaGeocoder
 * replaces the platform Geocoder so that reverse geocoding any point gives a fixed address. Each
 * test launches the activity through openDiscover, directly or through openUsersSpot, which first
 * stores a spot, and optionally a review, through the repository. The scenario field is shared
 * with close, which shuts the activity after each test. Checks read both the screen and the stored
 * data through the repository and Firestore.
 */
package com.torremex.sunset.ui.screens

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.torremex.sunset.MainActivity
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.openSpot
import com.torremex.sunset.signInNewUser
import com.torremex.sunset.standAt
import com.torremex.sunset.testRepository
import com.torremex.sunset.waitForText
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

// Robolectric's Geocoder knows no places: every point is in Barcelona.
@Implements(Geocoder::class)
class BarcelonaGeocoder {
    /**
     * Replaces Geocoder.getFromLocation and ignores its arguments: every call returns one
     * US-locale Address with locality "Barcelona" and country "Spain", which the add-spot form
     * shows as "Barcelona, Spain".
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { locality = "Barcelona"; countryName = "Spain" })
}

/** Add spot, edit spot, add review and review from MainActivity, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BarcelonaGeocoder::class])
class SpotsAndReviewsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = testRepository(app)
    /**
     * One suffix names the user, the spots and the reviews, so this run's entries can be told
     * apart from earlier ones in the same backend.
     */
    private val suffix = UUID.randomUUID().toString().take(8)
    private val username = "User$suffix"
    /**
     * Set only by openDiscover, so close checks isInitialized before closing, because a test can
     * fail before launching anything.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun arrange() = runBlocking {
        repository.signInNewUser(username)
        // The user stands in Barcelona.
        standAt(app, 41.38, 2.17)
    }

    // Nothing of this test's screens runs on into the next one.
    @After
    fun close() {
        if (::scenario.isInitialized) scenario.close()
    }

    private fun openDiscover() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The bottom bar is awaited before the Discover tab is clicked, because clicking a missing
        // node fails at once.
        rule.waitForText("Discover")
        rule.onNodeWithText("Discover").performClick()
    }

    // The user's spot "Bunkers …" in Barcelona, with a review or none; opened in its detail.
    private fun openUsersSpot(withReview: Boolean): String = runBlocking {
        val author = UserProfile(username = username)
        val id = repository.createSpot(
            Spot(name = "Bunkers $suffix", description = "Hill view", location = "Barcelona",
                locationInLatLng = LatLng(41.4187, 2.1618), score = 8f, spottedBy = author), listOf()
        ).last().data!!
        if (withReview) {
            // The review is stored under the spot's path "spots/$id" and awaited before Discover
            // opens, so the detail screen loads with it already present.
            repository.createSpotReview("spots/$id", SpotReview(title = "Great $suffix", description = "Nice", postedBy = author)).last()
        }
        openDiscover()
        rule.openSpot("Bunkers $suffix", "Barcelona")
        // "Hill view" is the spot's description, so seeing it confirms that the detail screen is
        // open.
        rule.waitForText("Hill view")
        id
    }

    private fun image(): Uri = Uri.fromFile(File(app.cacheDir, UUID.randomUUID().toString()).apply { writeBytes(byteArrayOf(1, 2, 3)) })

    @Test
    fun addedSpotWithTwoImagesAndAnAttributeShowsOnDiscoverAndInItsDetail() = runBlocking {
        openDiscover()
        rule.onNodeWithContentDescription("Add Spot floating action button").performClick()
        rule.waitForText("Add location")
        // The photo picker answers with two pictures.
        rule.onNodeWithContentDescription("Add images").performClick()
        rule.waitForIdle()
        scenario.onActivity {
            // Takes the activity-for-result request that the Add images click started, so the
            // answer goes back to that launcher.
            val request = shadowOf(it).nextStartedActivityForResult
            val picked = ClipData.newRawUri(null, image()).apply { addItem(ClipData.Item(image())) }
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        }
        // Form rules: a name, then a location.
        rule.onNodeWithText("Continue").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("Give the spot a name", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Name of the spot").performTextInput("Sunset Hill $suffix")
        rule.onNodeWithText("Continue").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("Select the location of the spot", ShadowToast.getTextOfLatestToast())
        // Add location uses the device position set in arrange, and the shadow geocoder turns it
        // into "Barcelona, Spain".
        rule.onNodeWithText("Add location").performScrollTo().performClick()
        rule.waitForText("Barcelona, Spain")
        rule.onNodeWithText("Clear horizon").performScrollTo().performClick()
        rule.onNodeWithText("Continue").performScrollTo().performClick()

        rule.openSpot("Sunset Hill $suffix", "Barcelona, Spain")
        rule.waitForText("Clear horizon")
        // Reads the first emission of all spots, and single fails unless exactly one carries this
        // run's name.
        val spot = repository.getAllSpots().first().single { it.name == "Sunset Hill $suffix" }
        assertEquals(2, spot.featuredImages.size)
        assertEquals(LatLng(41.38, 2.17), spot.locationInLatLng)
    }

    // The author's edit button is the topmost unlabelled round button past the middle (the report
    // button sits below it).
    private fun openEdit() {
        // The root node's width gives the screen's midpoint, which is used to keep only the
        // buttons in the right half.
        val width = rule.onAllNodes(isRoot())[0].fetchSemanticsNode().boundsInRoot.width
        // Matches clickable nodes whose content description is the empty string, meaning the
        // buttons with no label.
        val buttons = rule.onAllNodes(hasClickAction() and hasContentDescription(""))
        val nodes = buttons.fetchSemanticsNodes()
        // Of the right-half buttons, minBy picks the one with the smallest top, which is the
        // highest on screen. It throws if no button is in the right half.
        buttons[nodes.indices.filter { nodes[it].boundsInRoot.center.x > width / 2 }.minBy { nodes[it].boundsInRoot.top }].performClick()
        rule.waitForText("Edit spot")
    }

    @Test
    fun editRenamesTheSpotAndDeleteRemovesItWithItsReviews() = runBlocking {
        val id = openUsersSpot(withReview = true)
        openEdit()
        rule.waitForText("Bunkers $suffix")
        // Clearing the old name brings back the field's label, so the next line can find the same
        // field by "Name of the spot".
        rule.onNodeWithText("Bunkers $suffix").performTextClearance()
        rule.onNodeWithText("Name of the spot").performTextInput("Turo $suffix")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        rule.waitForText("Hill view")
        rule.waitForText("Turo $suffix")
        // Back on Discover, its marker and card carry the new name.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Leaving the detail is awaited first, then the old name disappearing, then the new name
        // showing, so each step is seen to finish.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Hill view").fetchSemanticsNodes().isEmpty() }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Bunkers $suffix").fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Turo $suffix")
        // Tapping the spot's location text on Discover opens the detail again, and its description
        // confirms that it did.
        rule.onNodeWithText("Barcelona").performClick()
        rule.waitForText("Hill view")

        openEdit()
        rule.onNodeWithText("Delete spot").performScrollTo().performClick()
        // After the first click, two nodes read "Delete spot": the form button and the
        // confirmation. Index 1 is the second node, the confirmation.
        rule.onAllNodesWithText("Delete spot")[1].performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Hill view").fetchSemanticsNodes().isEmpty() }
        // Back on Discover, neither its marker nor its card is left.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Turo $suffix").fetchSemanticsNodes().isEmpty() }
        // Reading the deleted spot gives a default Spot(), so equality with it shows the document
        // is gone.
        assertEquals(Spot(), repository.getSpotByDocRef("spots/$id").first())
        // The reviews subcollection being empty shows that deleting the spot also removed its
        // review.
        assertTrue(FirebaseFirestore.getInstance().collection("spots/$id/spot_reviews").get().await().isEmpty)
    }

    @Test
    fun reviewAddedShowsOnTheSpotAndOpensInTheReviewScreen() {
        openUsersSpot(withReview = false)
        rule.onNodeWithText("Be the first to review").performScrollTo().performClick()
        // Form rules: publishing needs a title and a description; leaving a ready review asks first.
        rule.waitForText("Title of the review")
        // Continue stays disabled until both the title and the description hold text.
        rule.onNodeWithText("Continue").performScrollTo().assertIsNotEnabled()
        rule.onNodeWithText("Title of the review").performTextInput("Golden $suffix")
        rule.onNodeWithText("Describe how the sunset was").performTextInput("Red sky")
        rule.onNodeWithText("Clear horizon").performScrollTo().performClick()
        // Pressing back with a filled form brings up the "Are you sure?" dialog, and Cancel keeps
        // the form so it can be published next.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Are you sure?")
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Continue").performScrollTo().performClick()
        rule.waitForText("Review published")
        // After publishing, the "Review published" dialog adds its own Continue, and onLast picks
        // the later node in the tree, the dialog's button.
        rule.onAllNodesWithText("Continue").onLast().performClick()

        rule.waitForText("Golden $suffix")
        // The card sits below the fold in a row, which performScrollTo doesn't bring into view.
        rule.onNodeWithText("Golden $suffix").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Reviewed by $username")
        // Waits for the review screen to settle before checking its description and the chosen
        // attribute.
        rule.waitForIdle()
        rule.onNodeWithText("Red sky").assertExists()
        rule.onNodeWithText("Clear horizon").assertExists()
    }
}
