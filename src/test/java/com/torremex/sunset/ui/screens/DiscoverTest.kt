/*
 * Before each test, seeds through the repository a signed-in user, two spots by that user and a
 * device position in central Barcelona. Each test then launches MainActivity and drives Discover
 * and the spot detail through texts and content descriptions. Spot names carry a random suffix so
 * that spots seeded by other tests never match. The last test calls filterSpots directly, without
 * any UI.
 */
package com.torremex.sunset.ui.screens

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.torremex.sunset.MainActivity
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.openSpot
import com.torremex.sunset.signInNewUser
import com.torremex.sunset.standAt
import com.torremex.sunset.testRepository
import com.torremex.sunset.ui.screens.discover.viewmodel.filterSpots
import com.torremex.sunset.waitForText
import java.util.UUID
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Discover and spot detail from MainActivity: a signed-in user with two spots, standing in Barcelona. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = testRepository(app)
    private val suffix = UUID.randomUUID().toString().take(8)
    private val username = "User$suffix"
    private val clearHorizon = SpotAttribute(spotAttributeId = "clear_horizon")
    // A has a clear horizon; B hasn't.
    private val spotA = Spot(name = "Bunkers $suffix", description = "Hill view", location = "Barcelona",
        locationInLatLng = LatLng(41.4187, 2.1618), score = 8f, attributes = listOf(clearHorizon), spottedBy = UserProfile(username))
    /**
     * B has no attributes and a score of 5, exactly the lowest score the filter tests keep.
     */
    private val spotB = Spot(name = "Pier $suffix", description = "Sea", location = "Badalona",
        locationInLatLng = LatLng(41.44, 2.25), score = 5f, spottedBy = UserProfile(username))
    /**
     * A's id is kept for direct Firestore edits and for checking the report's reference.
     */
    private lateinit var spotAId: String

    @Before
    fun arrange() = runBlocking {
        repository.signInNewUser(username)
        // Both spots are created without images.
        spotAId = repository.createSpot(spotA, listOf()).last().data!!
        repository.createSpot(spotB, listOf()).last()
        // The device is placed last, about 3.7 km south and 1 km east of A, which combines to the
        // distance the detail shows.
        standAt(app, 41.3851, 2.1734)
    }

    private fun openDiscover() {
        // The activity is launched only after seeding, so Discover loads both spots.
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("Discover")
        rule.onNodeWithText("Discover").performClick()
        // Both markers must be on screen before any test acts.
        rule.waitForText(spotA.name)
        rule.waitForText(spotB.name)
    }

    // Spot A's marker, its card, then its detail.
    private fun openSpotA() {
        openDiscover()
        rule.openSpot(spotA.name, "Barcelona")
        // "Hill view" is A's description, so its presence shows the detail is open.
        rule.waitForText("Hill view")
    }

    @Test
    fun discoverListsBothSpotsAndOpensOneWithItsAuthorAndDistance() {
        openSpotA()
        // The author appears as its handle.
        rule.waitForText("@$username")
        // 3.86 km from the user.
        rule.onNodeWithText("4 km away").assertExists()
    }

    @Test
    fun likeOnTheDetailTogglesTheCount() {
        openSpotA()
        // The like button's description switches between Like and Unlike, and the count text
        // follows each toggle.
        rule.waitForText("0 likes")
        rule.onNodeWithContentDescription("Like").performClick()
        rule.waitForText("1 likes")
        rule.onNodeWithContentDescription("Unlike").performClick()
        rule.waitForText("0 likes")
    }

    // Real text measuring, so that the description meets the screen's width.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun longDescriptionWrapsOverSeveralLines() = runBlocking<Unit> {
        val description = "Bunkers on the hill over the city, with the sea on one side and the sun going down behind the mountains"
        // The description is changed in Firestore before launch, so the detail loads the long
        // text.
        FirebaseFirestore.getInstance().document("spots/$spotAId").update(mapOf("description" to description)).await()
        openDiscover()
        rule.openSpot(spotA.name, "Barcelona")
        rule.waitForText(description)
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the text's measured layout.
        rule.onNodeWithText(description).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        val layout = layouts.single()
        // Taller than its first line: the lines below it show.
        assertTrue(layout.size.height > layout.getLineBottom(0))
    }

    // At a common phone size.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun sentReportLandsInFirestore() = runBlocking<Unit> {
        openSpotA()
        // The report button is the flag without a description right under the share button.
        val share = rule.onNodeWithContentDescription("Share").fetchSemanticsNode().boundsInRoot
        val buttons = rule.onAllNodes(hasClickAction() and hasContentDescription(""))
        // Picks the first unlabelled button with the same left edge as Share and its top at or
        // below Share's bottom.
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left == share.left && it.boundsInRoot.top >= share.bottom }]
            .performClick()
        rule.waitForText("Send report")
        // The issue picker is found by its DropdownList role.
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.DropdownList)).performClick()
        rule.waitForText("Wrong location")
        rule.onNodeWithText("Wrong location").performClick()
        // The report dialog's only editable field takes the description.
        rule.onNode(hasSetTextAction()).performTextInput("Moved $suffix")
        rule.onNodeWithText("Send report").performClick()
        rule.waitForText("Report sent")
        // The reports collection is shared by the whole run, so the report is found by its unique
        // description.
        val report = FirebaseFirestore.getInstance().collection("reports").get().await().documents
            .single { it.getString("description") == "Moved $suffix" }
        // A report stores its type, the issue picked, the reporter's username as given and a
        // DocumentReference to the spot.
        assertEquals(listOf("spot", "Wrong location", username, "spots/$spotAId"),
            listOf(report.getString("type"), report.getString("issue"), report.getString("reporter"), report.getDocumentReference("doc_reference")?.path))
        rule.onNodeWithText("Close").performClick()
        // The dialog is closed once its text is gone, and the spot detail shows again.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Report sent").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Hill view").assertExists()
    }

    @Test
    fun attributeFilterHidesTheSpotWithoutIt() {
        openDiscover()
        // The filter button is the second unlabelled icon button, under locate-me.
        rule.onAllNodes(hasClickAction() and hasContentDescription(""))[1].performClick()
        rule.waitForText("Clear horizon")
        rule.onNodeWithText("Clear horizon").performClick()
        // Apply may be below the visible part of the sheet, so it is scrolled into view first.
        rule.onNodeWithText("Apply").performScrollTo().performClick()
        // B lacks clear_horizon, so its marker vanishes while A's stays.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(spotB.name).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText(spotA.name).assertExists()
        // An attribute neither spot has: no marker is left.
        rule.onAllNodes(hasClickAction() and hasContentDescription(""))[1].performClick()
        rule.onNodeWithText("Quiet").performClick()
        rule.onNodeWithText("Apply").performScrollTo().performClick()
        // A's marker disappears too, leaving the map without markers.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(spotA.name).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun filterKeepsSpotsFromTheMinimumScoreWithEveryAttribute() {
        // The arguments are the spots, the lowest score and the attributes. A minimum of 5 keeps
        // B, whose score is 5, so the bound is inclusive; with 6, only A's 8 passes.
        assertEquals(listOf(spotA, spotB), filterSpots(listOf(spotA, spotB), 5, listOf()))
        assertEquals(listOf(spotA), filterSpots(listOf(spotA, spotB), 6, listOf()))
        // With no score bound, only A has Clear horizon.
        assertEquals(listOf(spotA), filterSpots(listOf(spotA, spotB), 0, listOf(clearHorizon)))
        // Every listed attribute is required: A lacks quiet, so no spot is left.
        assertTrue(filterSpots(listOf(spotA, spotB), 0, listOf(clearHorizon, SpotAttribute(spotAttributeId = "quiet"))).isEmpty())
    }
}
