/*
 * Creates SpotReviewViewModel objects for injection from a single database-repository provider.
 * Each get() call takes a repository from the provider and hands it to newInstance, which calls
 * the constructor.
 */
package com.torremex.sunset.ui.screens.review.viewmodel;

import com.torremex.sunset.data.repositories.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotReviewViewModel_Factory implements Factory<SpotReviewViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public SpotReviewViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public SpotReviewViewModel get() {
    // The provider is queried on every call, so each new view model gets whatever repository the
    // provider supplies at that moment.
    return newInstance(databaseRepositoryProvider.get());
  }

  public static SpotReviewViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new SpotReviewViewModel_Factory(databaseRepositoryProvider);
  }

  public static SpotReviewViewModel newInstance(DatabaseRepository databaseRepository) {
    return new SpotReviewViewModel(databaseRepository);
  }
}
