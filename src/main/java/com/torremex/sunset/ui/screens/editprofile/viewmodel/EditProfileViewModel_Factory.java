/*
 * Produces EditProfileViewModel instances for Dagger from two providers: a DatabaseRepository and
 * a GetMyUserProfileInfoUseCase. The constructor and create only store the providers, so
 * resolution is deferred until get. get pulls one value from each provider and passes them to
 * newInstance. Within this factory, newInstance is the only call to the ViewModel constructor. A
 * change to that constructor's parameters must be mirrored there, in the fields and in create.
 */
package com.torremex.sunset.ui.screens.editprofile.viewmodel;

import com.torremex.sunset.data.repositories.DatabaseRepository;
import com.torremex.sunset.domain.usecases.userprofile.GetMyUserProfileInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<GetMyUserProfileInfoUseCase> getMyUserProfileInfoUseCaseProvider;

  public EditProfileViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<GetMyUserProfileInfoUseCase> getMyUserProfileInfoUseCaseProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.getMyUserProfileInfoUseCaseProvider = getMyUserProfileInfoUseCaseProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Providers are resolved in order, database repository first and then the use case. If either
    // one throws, no ViewModel is built.
    return newInstance(databaseRepositoryProvider.get(), getMyUserProfileInfoUseCaseProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<GetMyUserProfileInfoUseCase> getMyUserProfileInfoUseCaseProvider) {
    return new EditProfileViewModel_Factory(databaseRepositoryProvider, getMyUserProfileInfoUseCaseProvider);
  }

  public static EditProfileViewModel newInstance(DatabaseRepository databaseRepository,
      GetMyUserProfileInfoUseCase getMyUserProfileInfoUseCase) {
    return new EditProfileViewModel(databaseRepository, getMyUserProfileInfoUseCase);
  }
}
