/*
 * Builds PostViewModel objects for dependency injection from two providers, one for the database
 * repository and one for the auth repository. The static create method pairs the providers with a
 * new factory, and each get() call asks both providers for a value and passes them to newInstance,
 * which calls the constructor.
 */
package com.torremex.sunset.ui.screens.post.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewModel_Factory implements Factory<PostViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PostViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public PostViewModel get() {
    // Every call constructs a separate PostViewModel, so two get() calls never return the same
    // object.
    return newInstance(databaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static PostViewModel_Factory create(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PostViewModel_Factory(databaseRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static, so code that already holds both repositories can build the view model without a
   * factory or providers.
   */
  public static PostViewModel newInstance(DatabaseRepository databaseRepository,
      AuthRepository authRepository) {
    return new PostViewModel(databaseRepository, authRepository);
  }
}
