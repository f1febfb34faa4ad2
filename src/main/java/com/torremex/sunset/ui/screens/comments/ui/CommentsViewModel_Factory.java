/*
 * Builds CommentsViewModel instances for Dagger from two providers, one for DatabaseRepository and
 * one for AuthRepository. The constructor and create only store the providers and resolve nothing.
 * Each get call pulls a value from both providers and hands them to newInstance. Whether the
 * repositories are shared between ViewModels therefore depends on how those providers are scoped,
 * not on this class.
 */
package com.torremex.sunset.ui.screens.comments.ui;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public CommentsViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CommentsViewModel get() {
    // Arguments are resolved in the constructor's parameter order, database repository first and
    // then auth repository.
    return newInstance(databaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static CommentsViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new CommentsViewModel_Factory(databaseRepositoryProvider, authRepositoryProvider);
  }

  public static CommentsViewModel newInstance(DatabaseRepository databaseRepository,
      AuthRepository authRepository) {
    return new CommentsViewModel(databaseRepository, authRepository);
  }
}
