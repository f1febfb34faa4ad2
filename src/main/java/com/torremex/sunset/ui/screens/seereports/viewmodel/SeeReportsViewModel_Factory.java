/*
 * Builds SeeReportsViewModel objects for injection from a database-repository provider and an
 * auth-repository provider. The static create method stores both providers in a new factory. Each
 * get() call then requests one value from each provider and forwards them, database first, to
 * newInstance, which calls the constructor.
 */
package com.torremex.sunset.ui.screens.seereports.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeReportsViewModel_Factory implements Factory<SeeReportsViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SeeReportsViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SeeReportsViewModel get() {
    // Each call constructs a separate SeeReportsViewModel and queries both providers again, so no
    // view model is cached here.
    return newInstance(databaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static SeeReportsViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SeeReportsViewModel_Factory(databaseRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static, so callers that already have both repositories can construct the view model directly.
   */
  public static SeeReportsViewModel newInstance(DatabaseRepository databaseRepository,
      AuthRepository authRepository) {
    return new SeeReportsViewModel(databaseRepository, authRepository);
  }
}
