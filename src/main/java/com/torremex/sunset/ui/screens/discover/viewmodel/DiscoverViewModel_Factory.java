/*
 * Supplies DiscoverViewModel instances to Dagger, built from a single DatabaseRepository provider.
 * The constructor and create just keep the provider. get resolves it on every call and passes the
 * result to newInstance. Other code can also call newInstance directly with a repository it
 * already holds.
 */
package com.torremex.sunset.ui.screens.discover.viewmodel;

import com.torremex.sunset.data.repositories.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DiscoverViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DiscoverViewModel get() {
    return newInstance(databaseRepositoryProvider.get());
  }

  public static DiscoverViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DiscoverViewModel_Factory(databaseRepositoryProvider);
  }

  public static DiscoverViewModel newInstance(DatabaseRepository databaseRepository) {
    return new DiscoverViewModel(databaseRepository);
  }
}
