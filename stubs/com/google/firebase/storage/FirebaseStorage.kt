// Replacement for Firebase Storage: files are kept on disk under the running app's files dir
// (files/storage/<path>) and handed out as file:// download URLs that Glide and Coil load.
// See README, stubs/.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor() {
    // The running app, looked up on each use (no FirebaseApp here hands it over), so each new app,
    // as in each Robolectric test, has its own folder.
    internal val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    internal val root get() = File(context.filesDir, "storage")

    fun getReference(location: String) = StorageReference(this, location.trim('/'))

    // Only URLs this storage handed out are accepted; anything else throws, as Storage does.
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        val path = Uri.parse(fullUrl).path
        require(fullUrl.startsWith("file:") && path != null && path.startsWith(root.absolutePath + "/")) {
            "The storage Uri could not be parsed: $fullUrl"
        }
        return getReference(path.removePrefix(root.absolutePath))
    }

    companion object {
        private val shared = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    private val file get() = File(storage.root, path)

    fun child(pathString: String) = StorageReference(storage, "$path/${pathString.trim('/')}".trim('/'))

    // Reads the picked content through the ContentResolver and keeps a copy.
    fun putFile(uri: Uri): Task<Void> = try {
        // Gives a plain Task rather than the real UploadTask with its progress snapshots.
        file.parentFile?.mkdirs()
        storage.context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(IllegalStateException("Object does not exist at location: $path"))

    // Files directly under this folder, as Storage's listAll gives its items.
    fun listAll(): Task<ListResult> = Tasks.forResult(
        ListResult(file.listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }.map { child(it.name) })
    )

    /**
     * Failures here are IllegalStateException, whereas the real service fails with a
     * StorageException such as object-not-found.
     */
    fun delete(): Task<Void> =
        if (file.delete()) Tasks.forResult(null)
        else Tasks.forException(IllegalStateException("Object does not exist at location: $path"))
}

/**
 * Has no prefixes list, so subfolders are left out, whereas the real listAll also names them.
 */
class ListResult internal constructor(val items: List<StorageReference>)
