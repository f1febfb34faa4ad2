/*
 * Builds WelcomeViewModel instances for Dagger from three providers: a sign-in use case, a
 * GoogleSignInClient and an AuthRepository. The providers are stored at construction and resolved
 * only when get() runs, which passes their values to newInstance in constructor order.
 */
package com.torremex.sunset.ui.screens.welcome.viewmodel;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.domain.usecases.SignInWithGoogleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public WelcomeViewModel_Factory(Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.signInWithGoogleUseCaseProvider = signInWithGoogleUseCaseProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Each call asks all three providers again and builds a new WelcomeViewModel, though whether
    // the dependencies themselves are shared depends on how those providers are scoped.
    return newInstance(signInWithGoogleUseCaseProvider.get(), googleSignInClientProvider.get(), authRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new WelcomeViewModel_Factory(signInWithGoogleUseCaseProvider, googleSignInClientProvider, authRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model directly, without going
   * through providers.
   */
  public static WelcomeViewModel newInstance(SignInWithGoogleUseCase signInWithGoogleUseCase,
      GoogleSignInClient googleSignInClient, AuthRepository authRepository) {
    return new WelcomeViewModel(signInWithGoogleUseCase, googleSignInClient, authRepository);
  }
}
