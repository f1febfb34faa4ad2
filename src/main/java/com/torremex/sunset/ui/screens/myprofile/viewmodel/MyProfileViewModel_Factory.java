/*
 * Builds a new MyProfileViewModel from an auth contract, a database contract and a
 * GetMyUserProfileInfoUseCase. The factory keeps one Provider for each dependency. Each get call
 * takes a value from every provider, in constructor order, and passes them to newInstance, which
 * calls the constructor. The static create method wraps the providers in a new factory, while
 * newInstance serves callers that already hold the dependencies.
 */
package com.torremex.sunset.ui.screens.myprofile.viewmodel;

import com.torremex.sunset.data.repositories.AuthContract;
import com.torremex.sunset.data.repositories.DatabaseContract;
import com.torremex.sunset.domain.usecases.userprofile.GetMyUserProfileInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<AuthContract> authRepositoryProvider;

  private final Provider<DatabaseContract> databaseRepositoryProvider;

  /**
   * Unlike the other two providers, this one supplies a use case object rather than a contract
   * interface.
   */
  private final Provider<GetMyUserProfileInfoUseCase> getMyUserProfileInfoUseCaseProvider;

  public MyProfileViewModel_Factory(Provider<AuthContract> authRepositoryProvider,
      Provider<DatabaseContract> databaseRepositoryProvider,
      Provider<GetMyUserProfileInfoUseCase> getMyUserProfileInfoUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.getMyUserProfileInfoUseCaseProvider = getMyUserProfileInfoUseCaseProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // The values are drawn in the order auth, database, use case, matching the newInstance
    // parameters.
    return newInstance(authRepositoryProvider.get(), databaseRepositoryProvider.get(), getMyUserProfileInfoUseCaseProvider.get());
  }

  public static MyProfileViewModel_Factory create(Provider<AuthContract> authRepositoryProvider,
      Provider<DatabaseContract> databaseRepositoryProvider,
      Provider<GetMyUserProfileInfoUseCase> getMyUserProfileInfoUseCaseProvider) {
    return new MyProfileViewModel_Factory(authRepositoryProvider, databaseRepositoryProvider, getMyUserProfileInfoUseCaseProvider);
  }

  /**
   * Builds a view model directly from dependencies the caller already holds, without any provider.
   */
  public static MyProfileViewModel newInstance(AuthContract authRepository,
      DatabaseContract databaseRepository, GetMyUserProfileInfoUseCase getMyUserProfileInfoUseCase) {
    return new MyProfileViewModel(authRepository, databaseRepository, getMyUserProfileInfoUseCase);
  }
}
