/*
 * Builds app-wide singletons: one preferences DataStore stored in an app file, and two
 * Retrofit-backed API services with Gson conversion, each pointed at its own base URL from the
 * build config.
 */
package com.torremex.sunset.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.torremex.sunset.BuildConfig
import com.torremex.sunset.api.SunsetApiService
import com.torremex.sunset.api.WeatherApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Name of the preferences file, so changing it makes the app read a new, empty store.
 */
private const val USER_PREFERENCES = "user_preferences"

@Module
@InstallIn(SingletonComponent::class)
object ApplicationDependencies {

    // Singleton: DataStore allows one instance per file.
    @Provides
    @Singleton
    fun provideUserPreferences(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile(USER_PREFERENCES) })

    /**
     * Builds a fresh Retrofit on each call. Because both callers are singletons, each base URL
     * ends up with one client. Retrofit rejects a base URL without a trailing slash.
     */
    private fun retrofit(baseUrl: String): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()

    @Provides
    @Singleton
    fun provideSunsetApiService(): SunsetApiService =
        retrofit(BuildConfig.SUNSET_API_BASE_URL).create(SunsetApiService::class.java)

    @Provides
    @Singleton
    fun provideWeatherApiService(): WeatherApiService =
        retrofit(BuildConfig.WEATHER_API_BASE_URL).create(WeatherApiService::class.java)
}
