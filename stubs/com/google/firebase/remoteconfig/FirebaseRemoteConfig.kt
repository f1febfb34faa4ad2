// Stand-in for Firebase Remote Config: no config server here, so fetchAndActivate never brings
// new values. See README, stubs/.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Has no value getters or defaults, unlike the real class.
 */
class FirebaseRemoteConfig private constructor() {
    // false: nothing fetched, so nothing newly activated.
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val shared = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
