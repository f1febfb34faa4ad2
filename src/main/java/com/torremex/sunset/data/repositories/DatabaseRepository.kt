/*
 * Reads and writes the app's users, spots, reviews, posts, comments, likes and reports in
 * Firestore, and stores images in Firebase Storage. Most results come back as cold Flows that do
 * nothing until collected. Most write methods emit Loading first, then Success carrying a new id
 * or a message, and most flows end in a catch that logs the failure or maps it to a fallback
 * value. User documents are keyed by lowercase username through userRef, and spots, posts, reviews
 * and comments point at them by DocumentReference. Reading one spot fans out into further reads
 * for its author, attributes, reviews, posts and likes. Images are uploaded before the document
 * that lists their URLs is written.
 */
package com.torremex.sunset.data.repositories

import android.net.Uri
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.torremex.sunset.data.database.dao.UserProfileDao
import com.torremex.sunset.data.model.PostComment
import com.torremex.sunset.data.model.Report
import com.torremex.sunset.data.model.Spot
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.data.model.SpotPost
import com.torremex.sunset.data.model.SpotReview
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.utils.Resource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

internal const val USERS_COLLECTION_PATH = "users"
internal const val POSTS_COLLECTION_PATH = "posts"
internal const val SPOTS_COLLECTION_PATH = "spots"
internal const val REPORTS_COLLECTION_PATH = "reports"
/**
 * Resolves to reports/report_options/spot_report_options: a subcollection of the report_options
 * document inside reports. getSpotReportsOptions reads one option per document from it.
 */
internal const val REPORT_OPTIONS_SPOT_COLLECTION_PATH = "$REPORTS_COLLECTION_PATH/report_options/spot_report_options"
internal const val SPOT_ATTRIBUTES_COLLECTION = "spot_attributes"
/**
 * The storage prefixes end in a slash, so uploadImages, which appends a random UUID, puts each
 * file inside that folder, for example spots_images/ followed by the UUID.
 */
internal const val IMAGES_STORAGE_PROFILE_IMAGES_PATH = "profile_images/"
internal const val IMAGES_STORAGE_SPOTS_PATH = "spots_images/"
internal const val IMAGES_STORAGE_POSTS_PATH = "posts_images/"
internal const val SPOT_REVIEWS_COLLECTION = "spot_reviews"
internal const val COMMENTS_POST_COLLECTION_PATH = "comments"
/**
 * Spots and posts both keep likes in a subcollection of this same name. toggleLike serves both
 * because it takes the path as an argument.
 */
internal const val LIKED_BY_POST_COLLECTION_PATH = "liked_by"
internal const val LIKED_BY_SPOT_COLLECTION_PATH = "liked_by"

// How many items the home feed reads.
private const val LAST_ITEMS_LIMIT = 20L

// Sortable as text, so ordering by creation_date is ordering by time.
private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

class DatabaseRepository @Inject constructor(
    internal val firebaseFirestore: FirebaseFirestore,
    private val firebaseStorage: FirebaseStorage,
    internal val userProfileDao: UserProfileDao,
) : DatabaseContract {

    // Lowercases the name, so Ana and ana address the same user document. Author queries and
    // author links in createSpot, createPost, createSpotReview and addPostComment all go through
    // here.
    private fun userRef(username: String) =
        firebaseFirestore.collection(USERS_COLLECTION_PATH).document(username.lowercase())

    // Turns attributes into references in spot_attributes keyed by spotAttributeId. spotOf and
    // getSpotReviewByDocRef read the spot_attr list back as these references.
    private fun attributeRefs(attributes: List<SpotAttribute>) =
        attributes.map { firebaseFirestore.collection(SPOT_ATTRIBUTES_COLLECTION).document(it.spotAttributeId) }

    // A taken name is detected by reading the lowercase document first, so any casing of an
    // existing name gives e_user_already_exists. A new user starts with empty name, location and
    // image and admin false, while the username field keeps the caller's casing.
    override fun createUser(email: String, username: String, provider: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        val userRef = userRef(username)
        if (userRef.get().await().exists()) {
            emit(Resource.Error("e_user_already_exists"))
        } else {
            userRef.set(
                mapOf(
                    "username" to username, "email" to email, "provider" to provider, "creation_date" to now(),
                    "name" to "", "location" to "", "image" to "", "admin" to false
                )
            ).await()
            emit(Resource.Success(username))
        }
    }.catch { createUserErrorHandler(it) }

    // A missing document gives a default UserProfile.
    private fun userProfileOf(doc: DocumentSnapshot) = if (!doc.exists()) UserProfile() else UserProfile(
        username = doc.getString("username") ?: doc.id,
        email = doc.getString("email") ?: "",
        provider = doc.getString("provider") ?: "",
        creation_date = doc.getString("creation_date") ?: "",
        name = doc.getString("name") ?: "",
        location = doc.getString("location") ?: "",
        image = doc.getString("image") ?: "",
        admin = doc.getBoolean("admin") ?: false
    )

    // Reads the document once and maps it through userProfileOf. Spot, review and comment authors
    // are all resolved this way, one read each.
    override suspend fun getUserProfileByDocRef(docRef: DocumentReference): UserProfile =
        userProfileOf(docRef.get().await())

    // If several users share the email, the first returned document wins. No match gives a default
    // UserProfile, the same as a missing document.
    override suspend fun getUserProfileByEmail(email: String): UserProfile =
        firebaseFirestore.collection(USERS_COLLECTION_PATH).whereEqualTo("email", email).get().await()
            .documents.firstOrNull()?.let { userProfileOf(it) } ?: UserProfile()

    override fun updateUser(user: UserProfile): Flow<Resource<String>> = flow {
        updateUserFlow(user, this)
    }.catch { handleUpdateUserError(this, it) }

    // An empty list means the upload failed.
    override fun uploadImages(images: List<Uri>, category: String): Flow<List<String>> = flow {
        // Uploads run one at a time in list order, so the URL at each index belongs to the image
        // at that index. A failure on any image skips the emit, and handleUploadImagesError sends
        // an empty list instead.
        val urls = images.map { uri ->
            val ref = firebaseStorage.getReference(category + UUID.randomUUID())
            ref.putFile(uri).await()
            // The URL is asked for only after putFile has been awaited, so the file is in place by
            // then.
            ref.downloadUrl.await().toString()
        }
        emit(urls)
    }.catch { handleUploadImagesError(it) }

    override fun getImagesInStoragePath(category: String): Flow<List<String>> = flow {
        imagesInStoragePath(this, category)
    }.catch { emptyImagesInStoragePathError(this, it) }

    override fun deleteImage(imagePath: String): Flow<Resource<String>> = flow {
        // Inside flow, this is the FlowCollector, and the named argument imageUrl does not match
        // this class's deleteImage parameter. The call therefore goes to a collector extension
        // rather than recursing.
        this.deleteImage(imageUrl = imagePath)
    }.catch { deleteImageErrorHandler(it) }

    override fun deleteCollection(collectionRef: CollectionReference): Flow<Unit> = flow {
        // As in deleteImage, this is the collector, so the call does not recurse into this method.
        // There is no catch here, so a failure reaches whoever collects.
        this.deleteCollection(collectionRef)
    }

    // Reads a spot with its author, attributes, reviews, posts and likes; null when a required
    // field is missing.
    private suspend fun spotOf(doc: DocumentSnapshot): Spot? {
        val name = doc.getString("name")
        val description = doc.getString("description")
        val location = doc.getString("location")
        val latitude = doc.getDouble("latitude")
        val longitude = doc.getDouble("longitude")
        val score = doc.getDouble("score")
        val creationDate = doc.getString("creation_date")
        if (name == null || description == null || location == null || latitude == null ||
            longitude == null || score == null || creationDate == null
        ) return null
        // Ref.ObjectRef is a plain mutable holder filled by setSpotAttributes. It starts as an
        // empty list, so a flow that emits nothing leaves no attributes.
        val spotAttributes = Ref.ObjectRef<List<SpotAttribute>>()
        spotAttributes.element = listOf()
        // collectLatest returns only once the attribute flow completes, so the holder is filled
        // before Spot is built. A missing or non-list spot_attr reads as no attributes.
        getSpotAttributesByDocRefs(doc.get("spot_attr") as? List<DocumentReference> ?: listOf())
            .collectLatest { setSpotAttributes(spotAttributes, it) }
        val spotReviews = Ref.ObjectRef<List<SpotReview>>()
        spotReviews.element = listOf()
        // Reviews live in this spot's own spot_reviews subcollection, the one deleteSpot clears
        // first.
        getSpotReviewsByCollectionRef(doc.reference.collection(SPOT_REVIEWS_COLLECTION))
            .collectLatest { setSpotReviews(spotReviews, it) }
        val spotPosts = Ref.ObjectRef<List<SpotPost>>()
        spotPosts.element = listOf()
        // Posts are those whose spot field references this document, newest first, then loaded in
        // full by getSpotPostsByDocRefs.
        getSpotPostsByDocRefs(
            postRefs(firebaseFirestore.collection(POSTS_COLLECTION_PATH).whereEqualTo("spot", doc.reference))
        ).collectLatest { setSpotPosts(spotPosts, it) }
        return Spot(
            id = doc.id,
            name = name,
            description = description,
            location = location,
            locationInLatLng = LatLng(latitude, longitude),
            score = score.toFloat(),
            featuredImages = doc.get("featured_images") as? List<String> ?: listOf(),
            attributes = spotAttributes.element,
            spotReviews = spotReviews.element,
            spotPosts = spotPosts.element,
            spottedBy = doc.getDocumentReference("spotted_by")?.let { getUserProfileByDocRef(it) } ?: UserProfile(),
            creationDate = creationDate,
            likes = doc.reference.collection(LIKED_BY_SPOT_COLLECTION_PATH).get().await().documents.map { it.id }
        )
    }

    // Spots are built one after another. Documents missing a required field come back null and are
    // dropped, so the list can be shorter than the query result.
    private suspend fun spotsOf(query: Query) = query.get().await().documents.mapNotNull { spotOf(it) }

    // Ordering text dates works because now() writes fixed-width fields from year down to second.
    private fun newestFirst(query: Query) = query.orderBy("creation_date", Query.Direction.DESCENDING)

    override fun getSpotByDocRef(spotReference: String): Flow<Spot> = flow {
        // spotReference is a full document path, spots/ followed by an id, because document()
        // needs an even number of segments. An incomplete spot gives Spot().
        emit(spotOf(firebaseFirestore.document(spotReference).get().await()) ?: Spot())
    }.catch { emitSpotError(it) }

    override fun getSpotsByUsername(username: String): Flow<List<Spot>> = flow {
        // spotted_by is matched against the lowercase user reference, so the caller's casing of
        // username does not matter.
        emit(spotsOf(newestFirst(firebaseFirestore.collection(SPOTS_COLLECTION_PATH).whereEqualTo("spotted_by", userRef(username)))))
    }.catch { handleSpotsByUsernameError(it) }

    override fun getLastSpots(): Flow<List<Spot>> = flow {
        // Gives the newest 20 spots, because the limit applies after the descending creation_date
        // order.
        emit(spotsOf(newestFirst(firebaseFirestore.collection(SPOTS_COLLECTION_PATH)).limit(LAST_ITEMS_LIMIT)))
    }.catch { lastSpotsError(this, it) }

    override fun getAllSpots(): Flow<List<Spot>> = flow {
        // No order and no limit: every spot document is read, and each complete one brings its own
        // fan-out of reads.
        emit(spotsOf(firebaseFirestore.collection(SPOTS_COLLECTION_PATH)))
    }.catch {
        Log.e("DatabaseRepository::getAllSpots", "Error: ${it.message}")
        emit(listOf())
    }

    // Shared by createSpot and updateSpot. Because it leaves out spotted_by, creation_date and
    // likes, an update keeps those fields as stored.
    private fun spotFields(spot: Spot, images: List<String>) = mapOf(
        "name" to spot.name,
        "description" to spot.description,
        "location" to spot.location,
        "latitude" to spot.locationInLatLng.latitude,
        "longitude" to spot.locationInLatLng.longitude,
        "score" to spot.score.toDouble(),
        "featured_images" to images,
        "spot_attr" to attributeRefs(spot.attributes)
    )

    // Failures arrive as Success("Error: ..."), the form the add screens read.
    private suspend fun FlowCollector<Resource<String>>.emitCreationError(method: String, e: Throwable) {
        Log.e("DatabaseRepository::$method", "Error: ${e.message}")
        emit(Resource.Success("Error: ${e.message}"))
    }

    // uploadImages signals failure with an empty list, so a size mismatch throws here. For
    // example, three URIs and a failed upload give 0 against 3, and in createSpot the catch turns
    // that into Success("Error: Images not uploaded"). Zero URIs give an empty list, which passes.
    private suspend fun upload(images: List<Uri>, category: String): List<String> =
        uploadImages(images, category).first().also { check(it.size == images.size) { "Images not uploaded" } }

    // The author is spot.spottedBy.username; Success carries the new spot id.
    override fun createSpot(spot: Spot, images: List<Uri>): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // Images are uploaded before anything is written, so a failed upload leaves no spot
        // document. A new spot starts with a likes count of 0.
        val fields = spotFields(spot, upload(images, IMAGES_STORAGE_SPOTS_PATH)) + mapOf(
            "spotted_by" to userRef(spot.spottedBy.username), "creation_date" to now(), "likes" to 0
        )
        // add lets Firestore pick the document id, and that id is what Success returns.
        emit(Resource.Success(firebaseFirestore.collection(SPOTS_COLLECTION_PATH).add(fields).await().id))
    }.catch { emitCreationError("createSpot", it) }

    // Keeps spot.featuredImages and adds the new images after them.
    override fun updateSpot(spot: Spot, newImages: List<Uri>): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // Old URLs come first. For example, two stored images and one new one give a three-URL
        // list; an image is dropped only by leaving it out of spot.featuredImages.
        val images = spot.featuredImages + upload(newImages, IMAGES_STORAGE_SPOTS_PATH)
        // update fails on a missing document, so an unknown spot.id reaches handleUpdateSpotError
        // instead of creating a spot.
        firebaseFirestore.collection(SPOTS_COLLECTION_PATH).document(spot.id).update(spotFields(spot, images)).await()
        emit(Resource.Success(spot.id))
    }.catch { handleUpdateSpotError(this, it) }

    override fun deleteSpot(spotId: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        val spotRef = firebaseFirestore.collection(SPOTS_COLLECTION_PATH).document(spotId)
        // Subcollections go first because deleting a Firestore document leaves its subcollections
        // in place. this@DatabaseRepository picks the class's own method, and its flow must be
        // collected to run at all.
        this@DatabaseRepository.deleteCollection(spotRef.collection(SPOT_REVIEWS_COLLECTION)).collect { deleteSpotCompleted(it) }
        this@DatabaseRepository.deleteCollection(spotRef.collection(LIKED_BY_SPOT_COLLECTION_PATH)).collect { deleteSpotCompleted(it) }
        (spotRef.get().await().get("featured_images") as? List<String>).orEmpty()
            .forEach { this@DatabaseRepository.deleteImage(it).collect() }
        // The document itself goes last, after its reviews, likes and images.
        spotRef.delete().await()
        emit(Resource.Success("Spot deleted"))
    }.catch { deleteSpotError(this, it) }

    // Adds or removes the user in liked_by and stores the new count in the likes field.
    private suspend fun toggleLike(docRef: DocumentReference, likedByPath: String, username: String): String {
        // The like document id is the lowercase username, so a user holds at most one like per
        // spot or post.
        val likeRef = docRef.collection(likedByPath).document(username.lowercase())
        val liked = likeRef.get().await().exists()
        if (liked) likeRef.delete().await() else likeRef.set(mapOf("date" to now())).await()
        // The counter is recounted from liked_by, not incremented. For example, four existing
        // likers plus this user's new like store 5.
        docRef.update(mapOf("likes" to docRef.collection(likedByPath).get().await().size())).await()
        return if (liked) "Like removed" else "Like added"
    }

    override fun modifyUserSpotLike(spotReference: String, username: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // spotReference is the spot's full document path. The returned text says whether the like
        // was added or removed.
        emit(Resource.Success(toggleLike(firebaseFirestore.document(spotReference), LIKED_BY_SPOT_COLLECTION_PATH, username)))
    }.catch { emitModifyUserSpotLikeError(it) }

    override fun getSpotAttributes(): Flow<List<SpotAttribute>> = flow {
        // Reads every attribute document and passes their references to the same
        // emitSpotAttributes that serves a spot's own list.
        emitSpotAttributes(firebaseFirestore.collection(SPOT_ATTRIBUTES_COLLECTION).get().await().documents.map { it.reference })
    }.catch { emitSpotAttributesError(it) }

    override fun getSpotAttributesByDocRefs(docRefs: List<DocumentReference>): Flow<List<SpotAttribute>> = flow {
        emitSpotAttributes(docRefs)
    }.catch { emitSpotAttributesError(it) }

    override fun getSpotReviewsByCollectionRef(collectionRef: CollectionReference): Flow<List<SpotReview>> = flow {
        collectSpotReviewsByCollectionRef(collectionRef, this@DatabaseRepository)
    }.catch { handleSpotReviewsByCollectionRefError(it) }

    override fun getSpotReviewByDocRef(reviewReference: String): Flow<SpotReview> = flow {
        val doc = firebaseFirestore.document(reviewReference).get().await()
        // Assigned through the storeSpotReviewAttributes callback. collectLatest returns after the
        // flow completes, so the value is set before the review is built.
        var spotAttributes = listOf<SpotAttribute>()
        getSpotAttributesByDocRefs(doc.get("spot_attr") as? List<DocumentReference> ?: listOf())
            .collectLatest { storeSpotReviewAttributes(it) { attributes -> spotAttributes = attributes } }
        // Missing text fields become empty strings, a missing author becomes a default
        // UserProfile, and a missing score becomes 0.
        emit(
            SpotReview(
                doc.id,
                doc.getString("description") ?: "",
                doc.getString("title") ?: "",
                doc.getDocumentReference("posted_by")?.let { getUserProfileByDocRef(it) } ?: UserProfile(),
                spotAttributes,
                doc.getString("creation_date") ?: "",
                doc.getDouble("score")?.toFloat() ?: 0f
            )
        )
    }.catch {
        Log.e("DatabaseRepository::getSpotReviewByDocRef", "Error: ${it.message}")
        // Any failure yields an empty SpotReview instead of ending the flow with an error.
        emit(SpotReview())
    }

    // The author is review.postedBy.username.
    override fun createSpotReview(spotReference: String, review: SpotReview): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        val fields = mapOf(
            "title" to review.title,
            "description" to review.description,
            "score" to review.score.toDouble(),
            "spot_attr" to attributeRefs(review.spotAttributes),
            "posted_by" to userRef(review.postedBy.username),
            "creation_date" to now()
        )
        // spotReference is the spot's document path; the review is added to that spot's
        // spot_reviews subcollection.
        val reviewRef = firebaseFirestore.document(spotReference).collection(SPOT_REVIEWS_COLLECTION).add(fields).await()
        emit(Resource.Success(reviewRef.id))
    }.catch { emitCreationError("createSpotReview", it) }

    // Only references are returned, newest first. The posts themselves are read afterwards from
    // these references.
    private suspend fun postRefs(query: Query) = newestFirst(query).get().await().documents.map { it.reference }

    override fun getSpotPostsByDocRefs(docRefs: List<DocumentReference>): Flow<List<SpotPost>> = flow {
        emitSpotPostsByDocRefs(docRefs, this@DatabaseRepository)
    }.catch { emitSpotPostsByDocRefsError(it) }

    override fun getSpotPostByDocRef(postReference: String): Flow<SpotPost> = flow {
        emitSpotPostsByDocRefs(listOf(firebaseFirestore.document(postReference)), this@DatabaseRepository)
    }.map { it.firstOrNull() ?: SpotPost() }.catch { emitSpotPostError(it) }

    override fun getSpotPostsByUsername(username: String): Flow<List<SpotPost>> = flow {
        emitSpotPostsByDocRefs(
            postRefs(firebaseFirestore.collection(POSTS_COLLECTION_PATH).whereEqualTo("author", userRef(username))),
            this@DatabaseRepository
        )
    }.catch { emitSpotPostsByUsernameError(it) }

    override fun getLastPosts(): Flow<List<SpotPost>> = flow {
        emitSpotPostsByDocRefs(
            postRefs(firebaseFirestore.collection(POSTS_COLLECTION_PATH).limit(LAST_ITEMS_LIMIT)),
            this@DatabaseRepository
        )
    }.catch { lastPostsError(this, it) }

    // The author is post.author.username, the spot post.spotRef; Success carries the new post id.
    override fun createPost(post: SpotPost, images: List<Uri>): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // post.spotRef must be a document path. Images are uploaded first, so a failed upload
        // writes no post.
        val fields = mapOf(
            "author" to userRef(post.author.username),
            "description" to post.description,
            "creation_date" to now(),
            "images" to upload(images, IMAGES_STORAGE_POSTS_PATH),
            "spot" to firebaseFirestore.document(post.spotRef),
            "likes" to 0
        )
        emit(Resource.Success(firebaseFirestore.collection(POSTS_COLLECTION_PATH).add(fields).await().id))
    }.catch { emitCreationError("createPost", it) }

    override fun modifyUserPostLike(postReference: String, username: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        emit(Resource.Success(toggleLike(firebaseFirestore.document(postReference), LIKED_BY_POST_COLLECTION_PATH, username)))
    }.catch { emitModifyUserPostLikeError(it) }

    override fun getCommentsFromPostRef(postPath: String): Flow<List<PostComment>> = flow {
        // No order is requested, so comments are not sorted by date.
        val docs = firebaseFirestore.document(postPath).collection(COMMENTS_POST_COLLECTION_PATH).get().await()
        // Comments without a comment or creation_date field are dropped, and each author costs one
        // more read.
        emit(docs.documents.mapNotNull { doc ->
            val comment = doc.getString("comment")
            val creationDate = doc.getString("creation_date")
            if (comment == null || creationDate == null) null else PostComment(
                doc.id,
                doc.getDocumentReference("author")?.let { getUserProfileByDocRef(it) } ?: UserProfile(),
                comment,
                creationDate
            )
        })
    }.catch { commentsFromPostRefError(this, it) }

    override fun addPostComment(postReference: String, comment: String, username: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        val fields = mapOf("author" to userRef(username), "comment" to comment, "creation_date" to now())
        val commentRef = firebaseFirestore.document(postReference).collection(COMMENTS_POST_COLLECTION_PATH).add(fields).await()
        emit(Resource.Success(commentRef.id))
    }.catch {
        Log.e("DatabaseRepository::addPostComment", "Error: ${it.message}")
        // Unlike the creation methods, a failure here is a Resource.Error with the raw message; a
        // null message becomes the text null.
        emit(Resource.Error(it.message.toString()))
    }

    override fun deletePostComment(postReference: String, commentId: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // Firestore accepts deleting a document that does not exist, so Success does not prove a
        // comment was removed.
        firebaseFirestore.document(postReference).collection(COMMENTS_POST_COLLECTION_PATH).document(commentId).delete().await()
        emit(Resource.Success(commentId))
    }.catch { deletePostCommentErrorHandler(it) }

    override fun getSpotReportsOptions(): Flow<List<String>> = flow {
        val docs = firebaseFirestore.collection(REPORT_OPTIONS_SPOT_COLLECTION_PATH).get().await()
        // Option documents without a string option field are skipped.
        emit(docs.documents.mapNotNull { it.getString("option") })
    }.catch { emitSpotReportsOptionsError(it) }

    // docReference is the path of the reported document; Success carries the report id.
    override fun sendReport(type: String, issue: String, description: String, reporter: String, docReference: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // assigned_by starts empty and no resolved field is written; getReportsList treats that
        // absence as unresolved.
        val fields = mapOf(
            "type" to type, "issue" to issue, "description" to description, "reporter" to reporter,
            "date" to now(), "assigned_by" to "", "doc_reference" to firebaseFirestore.document(docReference)
        )
        emit(Resource.Success(firebaseFirestore.collection(REPORTS_COLLECTION_PATH).add(fields).await().id))
    }.catch { emitSendReportError(it) }

    // Resolved reports stay stored but are no longer listed.
    override fun getReportsList(): Flow<List<Report>> = flow {
        val docs = firebaseFirestore.collection(REPORTS_COLLECTION_PATH).get().await()
        emit(docs.documents.mapNotNull { doc ->
            val type = doc.getString("type")
            val issue = doc.getString("issue")
            val description = doc.getString("description")
            val reporter = doc.getString("reporter")
            val date = doc.getString("date")
            val docReference = doc.getDocumentReference("doc_reference")
            // Only resolved == true hides a report, so a missing resolved field counts as open.
            // Reports missing any required field are dropped too.
            if (type == null || issue == null || description == null || reporter == null || date == null ||
                docReference == null || doc.getBoolean("resolved") == true
            ) null
            else Report(doc.id, type, issue, description, reporter, date, doc.getString("assigned_by") ?: "", docReference)
        })
    }.catch { reportsListError(this, it) }

    // Shared by assignReport and resolveReport. update fails when the report id does not exist,
    // which gives Resource.Error.
    private fun updateReport(reportId: String, fields: Map<String, Any>, done: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        firebaseFirestore.collection(REPORTS_COLLECTION_PATH).document(reportId).update(fields).await()
        emit(Resource.Success(done))
    }.catch {
        Log.e("DatabaseRepository::updateReport", "Error: ${it.message}")
        emit(Resource.Error("Error updating report: ${it.message}"))
    }

    override fun assignReport(reportId: String, username: String): Flow<Resource<String>> =
        updateReport(reportId, mapOf("assigned_by" to username), "Report assigned")

    override fun resolveReport(reportId: String): Flow<Resource<String>> = updateReport(reportId, mapOf("resolved" to true), "Report resolved")

    override fun deleteReport(reportId: String): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        firebaseFirestore.collection(REPORTS_COLLECTION_PATH).document(reportId).delete().await()
        emit(Resource.Success("Report deleted"))
    }.catch { deleteReportErrorHandler(it) }
}
