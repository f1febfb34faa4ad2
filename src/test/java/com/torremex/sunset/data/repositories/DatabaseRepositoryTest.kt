/*
 * Each test gets a fresh in-memory Room and a random username, seeds data through the repository's
 * own create calls, then reads it back through the repository or straight from Firestore and Room.
 * Writes are awaited with last(), which waits for the flow's final result; reads use first().
 * Documents are addressed with "collection/id" strings, which the repository takes as references.
 */
package com.torremex.sunset.data.repositories

import android.content.Context
import android.net.Uri
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.torremex.sunset.data.database.SunsetDatabase
import com.torremex.sunset.data.database.entities.UserProfileEntity
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.data.model.UserProfile
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DatabaseRepository over the in-memory Firestore, the on-disk Storage and an in-memory Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val firestore = FirebaseFirestore.getInstance()
    private val database = Room.inMemoryDatabaseBuilder(context, SunsetDatabase::class.java).build()
    private val dao = database.userProfileDao()
    private val repository = DatabaseRepository(firestore, FirebaseStorage.getInstance(), dao)
    /**
     * A random suffix keeps usernames apart, since Firestore is shared by every test in the run.
     */
    private val username = "User" + UUID.randomUUID().toString().take(8)

    /**
     * JUnit builds a new instance for each test, so each Room database is closed after its own
     * test.
     */
    @After
    fun closeDatabase() = database.close()

    /**
     * A real three-byte file in the cache directory, passed as a file Uri, so the Storage upload
     * has content to copy.
     */
    private fun image(): Uri = Uri.fromFile(File(context.cacheDir, UUID.randomUUID().toString()).apply { writeBytes(byteArrayOf(1, 2, 3)) })

    // A user with one spot (an image, two seed attributes), a review of it and a post about it.
    private fun spotWithReviewAndPost(): String = runBlocking {
        // The user is created first so the spot, review, post and comment can name it as author.
        repository.createUser("$username@mail.com", username, "password").last()
        val author = UserProfile(username = username)
        val attributes = listOf(SpotAttribute(spotAttributeId = "clear_horizon"), SpotAttribute(spotAttributeId = "crowded"))
        val spot = Spot(name = "Bunkers", description = "Hill", location = "Barcelona", locationInLatLng = LatLng(41.4, 2.16),
            score = 8f, attributes = attributes, spottedBy = author)
        // The result's data is the new spot's document id, from which later references are built
        // as "spots/<id>".
        val spotId = repository.createSpot(spot, listOf(image())).last().data!!
        repository.createSpotReview("spots/$spotId", SpotReview(title = "Great", description = "Nice", score = 9f, postedBy = author)).last()
        // Here the data is the new post's id, used for the comment reference.
        val postId = repository.createPost(SpotPost(description = "Tonight", spotRef = "spots/$spotId", author = author), listOf(image())).last().data
        repository.addPostComment("posts/$postId", "Wow", username).last()
        spotId
    }

    @Test
    fun createUserRefusesATakenUsername() = runBlocking {
        // On success createUser reports the username it stored.
        assertEquals(username, repository.createUser("a@mail.com", username, "password").last().data)
        // The same name in upper case is refused, so the check ignores case; user documents are
        // keyed by the lowercased name.
        assertEquals("e_user_already_exists", repository.createUser("b@mail.com", username.uppercase(), "password").last().message)
    }

    @Test
    fun spotIsReadBackWithAuthorAttributesReviewsAndPosts() = runBlocking {
        val spot = repository.getSpotByDocRef("spots/" + spotWithReviewAndPost()).first()
        assertEquals(username, spot.spottedBy.username)
        // Seed attribute ids are resolved to their titles in order, for example "clear_horizon" to
        // "Clear horizon".
        assertEquals(listOf("Clear horizon", "Crowded"), spot.attributes.map { it.title })
        assertEquals("Great", spot.spotReviews.single().title)
        assertEquals(username, spot.spotPosts.single().author.username)
        assertEquals("Wow", spot.spotPosts.single().comments.single().comment)
        // The featured image is a file Uri into on-disk Storage, and the file must exist at that
        // path.
        assertTrue(File(Uri.parse(spot.featuredImages.single()).path!!).isFile)
    }

    @Test
    fun likeTogglesOnAndOffWithItsCount() = runBlocking {
        val spotRef = "spots/" + spotWithReviewAndPost()
        // The helper returns only the spot id, so the post's id is read back from the spot.
        val postRef = "posts/" + repository.getSpotByDocRef(spotRef).first().spotPosts.single().id
        repository.modifyUserSpotLike(spotRef, username).last()
        repository.modifyUserPostLike(postRef, username).last()
        // Likes are stored as lowercased usernames.
        assertEquals(listOf(username.lowercase()), repository.getSpotByDocRef(spotRef).first().likes)
        assertEquals(1, repository.getSpotPostByDocRef(postRef).first().numberOfLikes)
        // Calling again for the same user removes the like, so each call toggles it.
        repository.modifyUserSpotLike(spotRef, username).last()
        repository.modifyUserPostLike(postRef, username).last()
        assertEquals(listOf<String>(), repository.getSpotByDocRef(spotRef).first().likes)
        assertEquals(0, repository.getSpotPostByDocRef(postRef).first().numberOfLikes)
    }

    @Test
    fun updateUserChangesFirestoreAndRoomOfKnownUsersOnly() = runBlocking {
        // With no user document yet, the update fails with this message instead of creating one.
        assertEquals("e_user_database_not_found", repository.updateUser(UserProfile(username = username)).last().message)
        repository.createUser("$username@mail.com", username, "password").last()
        // The Room row that updateUser also rewrites is inserted directly with this email.
        dao.insertUserProfile(UserProfileEntity(username, "$username@mail.com", "password", "2024", "", "", "", false))
        val result = repository.updateUser(UserProfile(username = username, name = "Ana", location = "Girona", image = image().toString())).last()
        assertEquals("User database has been updated", result.data)
        val stored = firestore.collection("users").document(username.lowercase()).get().await()
        assertEquals("Girona", stored.getString("location"))
        // The picked file is uploaded and the stored value is the file: URL that on-disk Storage
        // returns.
        assertTrue(stored.getString("image")!!.startsWith("file:"))
        assertEquals("Ana", dao.getUserProfileByEmail("$username@mail.com")!!.name)
        // Room keeps the uploaded image's URL, as Firestore does, not the picked file's.
        assertEquals(stored.getString("image"), dao.getUserProfileByEmail("$username@mail.com")!!.image)
    }

    @Test
    fun deleteSpotRemovesItsSubCollectionsAndImages() = runBlocking {
        val spotRef = "spots/" + spotWithReviewAndPost()
        // A like is added so that liked_by has something the deletion must clear.
        repository.modifyUserSpotLike(spotRef, username).last()
        // The image path is taken before deletion, because the spot cannot be read afterwards.
        val image = File(Uri.parse(repository.getSpotByDocRef(spotRef).first().featuredImages.single()).path!!)
        // deleteSpot takes the bare id, not the "spots/" path.
        repository.deleteSpot(spotRef.substringAfter("/")).last()
        assertFalse(firestore.document(spotRef).get().await().exists())
        // Sub-collections are checked apart from the document itself, since each must be cleared
        // on its own.
        assertTrue(firestore.document(spotRef).collection("spot_reviews").get().await().isEmpty)
        assertTrue(firestore.document(spotRef).collection("liked_by").get().await().isEmpty)
        assertFalse(image.exists())
    }

    @Test
    fun documentMissingARequiredFieldIsSkipped() = runBlocking {
        // The spot id is random and the reviews are written directly, without going through the
        // repository.
        val reviews = firestore.collection("spots/${UUID.randomUUID()}/spot_reviews")
        reviews.add(mapOf("description" to "Nice", "title" to "Kept", "creation_date" to "2024-06-01 20:00:00", "score" to 7)).await()
        // This review has no title.
        reviews.add(mapOf("description" to "Nice", "creation_date" to "2024-06-01 20:00:00", "score" to 7)).await()
        // Only the complete review is mapped; the one without a title is dropped instead of
        // failing the whole read.
        assertEquals(listOf("Kept"), repository.getSpotReviewsByCollectionRef(reviews).first().map { it.title })
    }
}
