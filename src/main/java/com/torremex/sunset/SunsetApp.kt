package com.torremex.sunset

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Owns the Dagger graph. Hilt's processors don't run in this build, so the glue that its
 * generated Hilt_SunsetApp would hold is written here.
 */
open class SunsetApp : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        DaggerSunsetApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as SunsetApp_GeneratedInjector).injectSunsetApp(this)
        super.onCreate()
    }
}
