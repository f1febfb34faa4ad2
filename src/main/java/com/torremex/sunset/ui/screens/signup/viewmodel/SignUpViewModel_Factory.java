/*
 * Builds SignUpViewModel instances for Dagger: it keeps one provider for each constructor
 * dependency, and each get() call asks both providers for a value and hands the pair to the
 * constructor through newInstance.
 */
package com.torremex.sunset.ui.screens.signup.viewmodel;

import com.torremex.sunset.data.repositories.AuthContract;
import com.torremex.sunset.data.repositories.DatabaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthContract> authRepositoryProvider;

  private final Provider<DatabaseContract> databaseRepositoryProvider;

  public SignUpViewModel_Factory(Provider<AuthContract> authRepositoryProvider,
      Provider<DatabaseContract> databaseRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Asks the auth provider first and the database provider second, matching the constructor's
    // parameter order; whether the repositories are shared depends on how those providers are
    // scoped.
    return newInstance(authRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SignUpViewModel_Factory create(Provider<AuthContract> authRepositoryProvider,
      Provider<DatabaseContract> databaseRepositoryProvider) {
    return new SignUpViewModel_Factory(authRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Builds the ViewModel without providers, for callers that already hold both repositories.
   */
  public static SignUpViewModel newInstance(AuthContract authRepository,
      DatabaseContract databaseRepository) {
    return new SignUpViewModel(authRepository, databaseRepository);
  }
}
