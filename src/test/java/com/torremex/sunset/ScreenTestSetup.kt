/*
 * Builds a repository over the default Firestore and Storage with a fresh in-memory Room, signs in
 * a verified user, and places the device at a given position. It also adds Compose waits that poll
 * the semantics tree. Screen tests call these before launching MainActivity, then use waitForText
 * and openSpot to move through the UI.
 */
package com.torremex.sunset

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.torremex.sunset.data.database.SunsetDatabase
import com.torremex.sunset.data.repositories.DatabaseRepository
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.tasks.await
import org.robolectric.Shadows.shadowOf

// Setup shared by the screen tests that start from MainActivity as a signed-in user.

fun testRepository(app: Application) = DatabaseRepository(
    FirebaseFirestore.getInstance(), FirebaseStorage.getInstance(),
    Room.inMemoryDatabaseBuilder(app, SunsetDatabase::class.java).build().userProfileDao()
)

// A verified user with its users/{username} document, signed in.
suspend fun DatabaseRepository.signInNewUser(username: String) {
    val email = "$username@mail.com"
    // Awaited, so the account exists and is the current user before it is marked verified.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").await()
    FirebaseAuth.getInstance().markEmailVerified(email)
    // createUser returns a flow; last() blocks until its final result, so the user document is
    // written before the test goes on.
    createUser(email, username, "password").last()
}

// Location allowed, the device at latitude, longitude.
fun standAt(app: Application, latitude: Double, longitude: Double) {
    // The permission is granted before the location is simulated, so the app can read a fix as
    // soon as it asks.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    // Sets a GPS fix stamped with the current time at the given coordinates.
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() }
    )
}

/**
 * Polls for up to five seconds until at least one node shows the text, and fails with a timeout
 * otherwise.
 */
fun ComposeTestRule.waitForText(text: String) =
    waitUntil(5_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

// From Discover: the spot's marker, its card (showing location), then its detail.
fun ComposeTestRule.openSpot(name: String, location: String) {
    waitForText(name)
    // Scrolling first brings the marker into view so the click lands on it.
    onNodeWithText(name).performScrollTo().performClick()
    waitForText(location)
    // The card shows the spot's location text, and clicking it opens the detail.
    onNodeWithText(location).performClick()
}
