/*
 * Builds EditSpotViewModel instances for Dagger from four providers: location, database and auth
 * repositories plus a GetSpotAttributesUseCase. The constructor and create only keep the
 * providers, so nothing is resolved when the factory is built. Each get call resolves all four
 * providers and passes the results to newInstance. Within this factory, newInstance is the only
 * call to the ViewModel constructor.
 */
package com.torremex.sunset.ui.screens.editspot.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;
import com.torremex.sunset.data.repositories.LocationRepository;
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditSpotViewModel_Factory implements Factory<EditSpotViewModel> {
  // Fields follow the same order as the constructor parameters and the newInstance arguments.
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider;

  public EditSpotViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.getSpotAttributesUseCaseProvider = getSpotAttributesUseCaseProvider;
  }

  @Override
  public EditSpotViewModel get() {
    // Resolves the four providers left to right: location, database, auth, then the use case. If
    // any provider throws, the exception propagates and no ViewModel is created.
    return newInstance(locationRepositoryProvider.get(), databaseRepositoryProvider.get(), authRepositoryProvider.get(), getSpotAttributesUseCaseProvider.get());
  }

  public static EditSpotViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider) {
    return new EditSpotViewModel_Factory(locationRepositoryProvider, databaseRepositoryProvider, authRepositoryProvider, getSpotAttributesUseCaseProvider);
  }

  // Can be called directly with dependencies that are already built, bypassing the providers
  // entirely.
  public static EditSpotViewModel newInstance(LocationRepository locationRepository,
      DatabaseRepository databaseRepository, AuthRepository authRepository,
      GetSpotAttributesUseCase getSpotAttributesUseCase) {
    return new EditSpotViewModel(locationRepository, databaseRepository, authRepository, getSpotAttributesUseCase);
  }
}
