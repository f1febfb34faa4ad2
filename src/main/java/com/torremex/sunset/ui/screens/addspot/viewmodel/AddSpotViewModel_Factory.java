/*
 * Builds AddSpotViewModel objects for Dagger from four providers: location, database and auth
 * repositories plus the spot-attributes use case. The create method only stores them. Each get
 * resolves all four in declaration order and passes them to newInstance, which calls the
 * constructor with the same order. The factory keeps no state beyond the providers.
 */
package com.torremex.sunset.ui.screens.addspot.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;
import com.torremex.sunset.data.repositories.LocationRepository;
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSpotViewModel_Factory implements Factory<AddSpotViewModel> {
  /**
   * Provider rather than instance, so resolving the location repository waits until get is called.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider;

  public AddSpotViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.getSpotAttributesUseCaseProvider = getSpotAttributesUseCaseProvider;
  }

  @Override
  public AddSpotViewModel get() {
    // The providers are queried on every call and a new view model is built each time. Whether a
    // repository or the use case is shared between view models is decided by the scope of its
    // provider.
    return newInstance(locationRepositoryProvider.get(), databaseRepositoryProvider.get(), authRepositoryProvider.get(), getSpotAttributesUseCaseProvider.get());
  }

  public static AddSpotViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider) {
    return new AddSpotViewModel_Factory(locationRepositoryProvider, databaseRepositoryProvider, authRepositoryProvider, getSpotAttributesUseCaseProvider);
  }

  /**
   * Static so callers holding all four dependencies can skip the providers. Its parameter order
   * mirrors the AddSpotViewModel constructor. Reordering one without the other mismatches
   * arguments, or fails to compile only where types differ.
   */
  public static AddSpotViewModel newInstance(LocationRepository locationRepository,
      DatabaseRepository databaseRepository, AuthRepository authRepository,
      GetSpotAttributesUseCase getSpotAttributesUseCase) {
    return new AddSpotViewModel(locationRepository, databaseRepository, authRepository, getSpotAttributesUseCase);
  }
}
