/*
 * Builds a new LostPasswordViewModel from a single AuthContract. Each get call takes a value from
 * the provider and forwards it to newInstance. The static create and newInstance methods need no
 * factory instance.
 */
package com.torremex.sunset.ui.screens.lostpassword.viewmodel;

import com.torremex.sunset.data.repositories.AuthContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LostPasswordViewModel_Factory implements Factory<LostPasswordViewModel> {
  /**
   * The provider is typed by the AuthContract interface rather than a concrete repository class.
   */
  private final Provider<AuthContract> authRepositoryProvider;

  public LostPasswordViewModel_Factory(Provider<AuthContract> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LostPasswordViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static LostPasswordViewModel_Factory create(
      Provider<AuthContract> authRepositoryProvider) {
    return new LostPasswordViewModel_Factory(authRepositoryProvider);
  }

  public static LostPasswordViewModel newInstance(AuthContract authRepository) {
    return new LostPasswordViewModel(authRepository);
  }
}
