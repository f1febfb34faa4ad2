/*
 * Builds a new HomeViewModel from four repositories: sunset, location, database and auth. Each
 * dependency is held as a Provider. Each get call asks every provider for a value and passes the
 * four results to newInstance, which calls the constructor. The providers decide whether each view
 * model gets new or shared repositories.
 */
package com.torremex.sunset.ui.screens.home.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;
import com.torremex.sunset.data.repositories.LocationRepository;
import com.torremex.sunset.data.repositories.SunsetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The factory stores providers rather than values, so each repository is resolved only when a
   * view model is requested.
   */
  private final Provider<SunsetRepository> sunsetRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public HomeViewModel_Factory(Provider<SunsetRepository> sunsetRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.sunsetRepositoryProvider = sunsetRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The providers are called in constructor order. If a provider throws, creation stops before
    // the constructor runs.
    return newInstance(sunsetRepositoryProvider.get(), locationRepositoryProvider.get(), databaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Wraps the four providers in a new factory. The arguments must be in the same order as the
   * constructor parameters.
   */
  public static HomeViewModel_Factory create(Provider<SunsetRepository> sunsetRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new HomeViewModel_Factory(sunsetRepositoryProvider, locationRepositoryProvider, databaseRepositoryProvider, authRepositoryProvider);
  }

  /**
   * The argument order must match the HomeViewModel constructor: sunset, location, database, auth.
   * This lets callers that already hold the repositories build a view model without any provider.
   */
  public static HomeViewModel newInstance(SunsetRepository sunsetRepository,
      LocationRepository locationRepository, DatabaseRepository databaseRepository,
      AuthRepository authRepository) {
    return new HomeViewModel(sunsetRepository, locationRepository, databaseRepository, authRepository);
  }
}
