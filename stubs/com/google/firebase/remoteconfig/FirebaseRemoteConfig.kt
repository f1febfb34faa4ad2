// Stand-in for Firebase Remote Config: no config server here, so the values are the in-app
// defaults given through setDefaultsAsync and fetchAndActivate never brings new ones. See README, stubs/.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = mutableMapOf<String, Any>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(values) { values.putAll(defaults) }
        return Tasks.forResult(null)
    }

    // false: nothing fetched, so nothing newly activated.
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = synchronized(values) { values[key]?.toString() ?: "" }

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        private val shared = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
