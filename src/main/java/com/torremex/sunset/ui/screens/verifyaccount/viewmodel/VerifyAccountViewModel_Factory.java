/*
 * Builds VerifyAccountViewModel for Dagger from a single auth provider: get() reads the provider
 * and passes its value to newInstance, which calls the constructor.
 */
package com.torremex.sunset.ui.screens.verifyaccount.viewmodel;

import com.torremex.sunset.data.repositories.AuthContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAccountViewModel_Factory implements Factory<VerifyAccountViewModel> {
  private final Provider<AuthContract> authRepositoryProvider;

  public VerifyAccountViewModel_Factory(Provider<AuthContract> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public VerifyAccountViewModel get() {
    // A new ViewModel on each call; the AuthContract value comes from the provider each time.
    return newInstance(authRepositoryProvider.get());
  }

  public static VerifyAccountViewModel_Factory create(
      Provider<AuthContract> authRepositoryProvider) {
    return new VerifyAccountViewModel_Factory(authRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold an AuthContract.
   */
  public static VerifyAccountViewModel newInstance(AuthContract authRepository) {
    return new VerifyAccountViewModel(authRepository);
  }
}
