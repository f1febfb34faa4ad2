/*
 * Binds five interfaces for injection. The repositories themselves are built through their @Inject
 * constructors.
 */
package com.torremex.sunset.di

import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseContract
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.data.repositories.LocationContract
import com.torremex.sunset.data.repositories.LocationRepository
import com.torremex.sunset.data.repositories.SunsetContract
import com.torremex.sunset.data.repositories.SunsetRepository
import com.torremex.sunset.data.repositories.WeatherContract
import com.torremex.sunset.data.repositories.WeatherRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Each contract is served by its repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * This provider is unscoped and AuthRepository carries no scope, so each AuthContract
     * injection gets a new AuthRepository. All of them wrap the one singleton FirebaseAuth, so
     * they share sign-in state.
     */
    @Provides
    fun provideAuthContract(repository: AuthRepository): AuthContract = repository

    /**
     * Classes that ask for DatabaseRepository itself, as GetSpotAttributesUseCase does, receive it
     * without going through this mapping.
     */
    @Provides
    fun provideDatabaseContract(repository: DatabaseRepository): DatabaseContract = repository

    @Provides
    fun provideLocationContract(repository: LocationRepository): LocationContract = repository

    @Provides
    fun provideSunsetContract(repository: SunsetRepository): SunsetContract = repository

    @Provides
    fun provideWeatherContract(repository: WeatherRepository): WeatherContract = repository
}
