/*
 * Creates SpotDetailViewModel instances by pulling the database and auth repositories from their
 * providers on each get() call and passing them to newInstance. The static create and newInstance
 * let callers build the factory or the ViewModel without the instance constructor.
 */
package com.torremex.sunset.ui.screens.spotdetail.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotDetailViewModel_Factory implements Factory<SpotDetailViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Parameter order is database first, then auth, unlike the sign-up factory, and it must match
   * the ViewModel constructor.
   */
  public SpotDetailViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SpotDetailViewModel get() {
    // Each call constructs a new ViewModel; the repository values come from the providers, so
    // their sharing follows those providers' scopes.
    return newInstance(databaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static SpotDetailViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SpotDetailViewModel_Factory(databaseRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Takes the concrete DatabaseRepository and AuthRepository types, not interface types.
   */
  public static SpotDetailViewModel newInstance(DatabaseRepository databaseRepository,
      AuthRepository authRepository) {
    return new SpotDetailViewModel(databaseRepository, authRepository);
  }
}
