/*
 * Builds AddReviewViewModel objects for Dagger from three providers: database repository, auth
 * repository and the spot-attributes use case. The create method stores the providers, get
 * resolves them in that order, and newInstance passes the results to the constructor. The factory
 * holds no other state.
 */
package com.torremex.sunset.ui.screens.addreview.viewmodel;

import com.torremex.sunset.data.repositories.AuthRepository;
import com.torremex.sunset.data.repositories.DatabaseRepository;
import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddReviewViewModel_Factory implements Factory<AddReviewViewModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The use case comes through a provider like the repositories, so its lifetime is set by its own
   * binding, not by this factory.
   */
  private final Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider;

  public AddReviewViewModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.getSpotAttributesUseCaseProvider = getSpotAttributesUseCaseProvider;
  }

  @Override
  public AddReviewViewModel get() {
    // Every call resolves all three providers again and constructs a new view model. Scoped
    // providers may still return shared dependencies.
    return newInstance(databaseRepositoryProvider.get(), authRepositoryProvider.get(), getSpotAttributesUseCaseProvider.get());
  }

  public static AddReviewViewModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider) {
    return new AddReviewViewModel_Factory(databaseRepositoryProvider, authRepositoryProvider, getSpotAttributesUseCaseProvider);
  }

  /**
   * Static entry point for callers that already have the dependencies. Its parameter order mirrors
   * the AddReviewViewModel constructor and must be kept in step with it.
   */
  public static AddReviewViewModel newInstance(DatabaseRepository databaseRepository,
      AuthRepository authRepository, GetSpotAttributesUseCase getSpotAttributesUseCase) {
    return new AddReviewViewModel(databaseRepository, authRepository, getSpotAttributesUseCase);
  }
}
