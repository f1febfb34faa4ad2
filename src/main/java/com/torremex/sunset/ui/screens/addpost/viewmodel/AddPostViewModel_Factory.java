/*
 * Builds AddPostViewModel objects for Dagger. The create method wraps the two repository
 * providers, and get pulls one DatabaseRepository and one AuthRepository from them and hands both
 * to newInstance, which calls the constructor.
 */
package com.torremex.sunset.ui.screens.addpost.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPostViewModel_Factory implements Factory<AddPostViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AddPostViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AddPostViewModel get() {
    // The providers are asked on every call and newInstance always uses new, so each get yields a
    // fresh view model. Whether the repositories themselves are shared depends on how their
    // providers are scoped.
    return newInstance(databaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static AddPostViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AddPostViewModel_Factory(databaseRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static, so code that already holds both repositories can build the view model without
   * providers.
   */
  public static AddPostViewModel newInstance(DatabaseRepository databaseRepository,
      AuthRepository authRepository) {
    return new AddPostViewModel(databaseRepository, authRepository);
  }
}
