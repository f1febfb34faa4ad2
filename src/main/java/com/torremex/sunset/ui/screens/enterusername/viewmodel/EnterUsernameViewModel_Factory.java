/*
 * Builds a new EnterUsernameViewModel from a database repository and an auth repository. The
 * factory keeps one Provider for each dependency. Each get call asks both providers for a value
 * and passes the values to newInstance, which calls the constructor. The static create and
 * newInstance methods let callers build the factory or the view model without an existing factory.
 */
package com.torremex.sunset.ui.screens.enterusername.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterUsernameViewModel_Factory implements Factory<EnterUsernameViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public EnterUsernameViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public EnterUsernameViewModel get() {
    // Both providers are read on every call, in constructor order: database first, then auth.
    return newInstance(databaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static EnterUsernameViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new EnterUsernameViewModel_Factory(databaseRepositoryProvider, authRepositoryProvider);
  }

  public static EnterUsernameViewModel newInstance(DatabaseRepository databaseRepository,
      AuthRepository authRepository) {
    return new EnterUsernameViewModel(databaseRepository, authRepository);
  }
}
