// Replacement for Firebase Storage: files are kept on disk under the app's files dir
// (files/storage/<path>) and handed out as file:// download URLs that Glide and Coil load.
// init(context) must run first (FirebaseModule does it). See README, stubs/.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor(internal val context: Context) {
    internal val root = File(context.filesDir, "storage")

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
        private var instance: FirebaseStorage? = null

        @JvmStatic
        // Binds the instance to this app's files dir (a new app, as in each Robolectric test, rebinds it).
        fun init(context: Context): FirebaseStorage = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: FirebaseStorage(context.applicationContext).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseStorage =
            instance ?: throw IllegalStateException("FirebaseStorage.init(context) has not been called")
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    private val file get() = File(storage.root, path)
    val name: String get() = path.substringAfterLast('/')

    fun child(pathString: String) = StorageReference(storage, "$path/${pathString.trim('/')}".trim('/'))

    // Reads the picked content through the ContentResolver and keeps a copy.
    fun putFile(uri: Uri): Task<Void> = try {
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

    fun delete(): Task<Void> =
        if (file.delete()) Tasks.forResult(null)
        else Tasks.forException(IllegalStateException("Object does not exist at location: $path"))
}

class ListResult internal constructor(val items: List<StorageReference>)
