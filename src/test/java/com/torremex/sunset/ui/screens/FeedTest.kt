/*
 * Robolectric UI tests for the feed: Home, the post screen, comments and adding a post, all run
 * against a repository built by testRepository. Each test gets a fresh user, signed in through the
 * repository, who owns one spot with one image, created in arrange. Most tests seed data through
 * the repository first, then launch MainActivity and drive the screens by visible text and content
 * descriptions. The last two tests skip navigation: one feeds events straight to AddPostViewModel,
 * and the other sets AddPostContent as the activity's content with its own text state.
 */
package com.torremex.sunset.ui.screens

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.torremex.sunset.MainActivity
import com.torremex.sunset.R
import com.torremex.sunset.openSpot
import com.torremex.sunset.signInNewUser
import com.torremex.sunset.testRepository
import com.torremex.sunset.waitForText
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.ui.screens.addpost.state.AddPostUIEvent
import com.torremex.sunset.ui.screens.addpost.state.AddPostUIState
import com.torremex.sunset.ui.screens.addpost.ui.AddPostContent
import com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home, post, comments and add post, run from MainActivity with a signed-in user who has a spot. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * An empty rule, because each test supplies its own content, either by launching MainActivity
     * or by calling setContent on it.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val repository = testRepository(ApplicationProvider.getApplicationContext())
    /**
     * A random eight-character suffix keeps this run's user, spot and post names apart from other
     * data in the same backend, and the UI assertions look for "@" plus this name.
     */
    private val username = "User" + UUID.randomUUID().toString().take(8)
    private lateinit var spotId: String

    /**
     * Each call writes three bytes to a new file with a random name in the cache directory and
     * returns its file Uri, so two calls give two distinct images.
     */
    private fun image(): Uri = Uri.fromFile(File(context.cacheDir, UUID.randomUUID().toString()).apply { writeBytes(byteArrayOf(1, 2, 3)) })

    @Before
    fun arrange() = runBlocking {
        repository.signInNewUser(username)
        val spot = Spot(name = "Bunkers $username", location = "Barcelona", locationInLatLng = LatLng(41.4, 2.16), spottedBy = UserProfile(username))
        // createSpot returns a flow, and last() waits for its final emission, whose data is the
        // new spot's id. The !! fails setup if no id came back, and later tests build the
        // reference "spots/$spotId" from it.
        spotId = repository.createSpot(spot, listOf(image())).last().data!!
    }

    // Home lists the post; the post screen shows its author and likes.
    private fun openPostFromHome() {
        // The post is stored and awaited before the activity launches, and it links to the spot
        // through the path reference "spots/$spotId".
        runBlocking { repository.createPost(SpotPost(description = "Tonight", spotRef = "spots/$spotId", author = UserProfile(username)), listOf(image())).last() }
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("@$username")
        // The author handle can sit below the visible part of Home, so the list is scrolled to it
        // before the click opens the post.
        rule.onNodeWithText("@$username").performScrollTo().performClick()
        rule.waitForText("Tonight")
    }

    @Test
    fun postShowsItsAuthorAndLikesAndTogglesALike() {
        openPostFromHome()
        rule.onNodeWithText("@$username").assertExists()
        rule.onNodeWithText("0 likes").assertExists()
        // The button's content description changes with the like state, so the test looks up
        // "Like" and then "Unlike" while the count goes 0, 1, 0.
        rule.onNodeWithContentDescription("Like").performClick()
        rule.waitForText("1 likes")
        rule.onNodeWithContentDescription("Unlike").performClick()
        rule.waitForText("0 likes")
    }

    @Test
    fun commentAddedAppearsAndItsAuthorDeletesIt() {
        openPostFromHome()
        rule.onNodeWithText("Be the first to comment").performScrollTo().performClick()
        // hasSetTextAction matches editable nodes, and onNode fails unless exactly one matches, so
        // the comment field must be the only text field on screen.
        rule.onNode(hasSetTextAction()).performTextInput("Lovely colours")
        rule.onNodeWithContentDescription("Send comment").performClick()
        rule.waitForText("Lovely colours")
        rule.onNodeWithText("Lovely colours").performClick()
        rule.onNodeWithText("Selected comment").assertExists()
        rule.onNodeWithContentDescription("Delete comment").performClick()
        // Deletion is awaited by polling for up to 5 000 ms until no node shows the comment text.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Lovely colours").fetchSemanticsNodes().isEmpty() }
    }

    // Discover, spot detail, add post (the photo picker answers with two images), back on Discover; Home lists the post.
    @Test
    fun postWithTwoImagesIsPublishedFromTheSpotAndListedOnHome() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Discover").performClick()
        rule.openSpot("Bunkers $username", "Barcelona")
        rule.waitForText("Be the first to post")
        rule.onNodeWithText("Be the first to post").performScrollTo().performClick()
        rule.waitForText("New post")
        rule.onNodeWithContentDescription("Add images").performClick()
        rule.waitForIdle()
        scenario.onActivity {
            // newRawUri creates the first item and addItem adds the second, the shape a
            // multi-select picker returns.
            val picked = ClipData.newRawUri(null, image()).apply { addItem(ClipData.Item(image())) }
            // nextStartedActivityForResult takes the picker request that the Add images click
            // started, and receiveResult answers that same intent with RESULT_OK and both URIs.
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        }
        rule.onNode(hasSetTextAction()).performTextInput("Two shots")
        // Back asks first; Cancel keeps the form.
        rule.onNodeWithContentDescription("Go back").performClick()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Two shots").assertExists()
        rule.onNodeWithText("Continue").performScrollTo().performClick()
        // Once publishing finishes, the screen returns to Discover, and the Discover floating
        // action button showing up marks that.
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Add Spot floating action button").fetchSemanticsNodes().isNotEmpty() }
        // single() makes the test fail unless the spot holds exactly one post, so a duplicate or
        // missing post both count as failures.
        val post = runBlocking { repository.getSpotByDocRef("spots/$spotId").first().spotPosts.single() }
        assertEquals("Two shots", post.description)
        // Counts only the stored image strings whose Uri path names an existing file, so both
        // pictures must resolve to real files.
        assertEquals(2, post.images.count { File(Uri.parse(it).path!!).isFile })
        rule.onNodeWithText("Home").performClick()
        rule.waitForText("@$username")
    }

    @Test
    fun atMostEightImagesAreKept() {
        // Built directly, so the image cap is tested with no UI.
        val model = AddPostViewModel(repository, AuthRepository(FirebaseAuth.getInstance()))
        model.onEvent(AddPostUIEvent.UpdateSelectedImages(List(5) { image() }))
        model.onEvent(AddPostUIEvent.UpdateSelectedImages(List(4) { image() }))
        // The first event asks for 5 images and the second for 4, 9 in all. Only 8 are kept, and
        // the state carries the max-images toast resource.
        assertEquals(8, model.state.value.imageUris.size)
        assertEquals(R.string.max_images_toast, model.state.value.errorToastText)
    }

    @Test
    fun descriptionStopsAt2500Characters() {
        // The text starts at 2 499 characters, one short of the limit, so the first typed
        // character reaches 2 500 and the second goes past it.
        var description = "a".repeat(2499)
        // Closed at the end: a focused field left behind keeps later tests from getting idle.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    var text by remember { mutableStateOf(description) }
                    // The text-change callback writes both the Compose state and the outer
                    // variable, so the test can read exactly what the content accepted. The other
                    // callbacks do nothing.
                    AddPostContent(AddPostUIState(descriptionText = text), {}, {}, {}, { text = it; description = it }, {}, {}, {},
                        rememberNavController(), {}, {})
                }
            }
            rule.onNode(hasSetTextAction()).performTextInput("b")
            assertEquals(2500, description.length)
            // Typing "c" would make 2 501 characters, so the length staying at 2 500 shows the
            // input was refused.
            rule.onNode(hasSetTextAction()).performTextInput("c")
            assertEquals(2500, description.length)
        }
        // ShadowToast keeps the last toast shown, so it can still be read after the scenario has
        // closed.
        assertEquals("Maximum characters reached", ShadowToast.getTextOfLatestToast())
    }
}
