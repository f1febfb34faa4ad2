/*
 * Creates FilterSpotsViewModel instances for Dagger from a provider of GetSpotAttributesUseCase.
 * create wraps the provider without resolving it. Each get call asks the provider for a use case
 * and passes it to newInstance. Every FilterSpotsViewModel produced receives whatever instance the
 * provider returns at that moment.
 */
package com.torremex.sunset.ui.screens.discover.viewmodel;

import com.torremex.sunset.domain.usecases.GetSpotAttributesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterSpotsViewModel_Factory implements Factory<FilterSpotsViewModel> {
  private final Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider;

  public FilterSpotsViewModel_Factory(
      Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider) {
    this.getSpotAttributesUseCaseProvider = getSpotAttributesUseCaseProvider;
  }

  @Override
  public FilterSpotsViewModel get() {
    // The provider is consulted anew on each call, so scoping of the use case is decided by the
    // provider.
    return newInstance(getSpotAttributesUseCaseProvider.get());
  }

  public static FilterSpotsViewModel_Factory create(
      Provider<GetSpotAttributesUseCase> getSpotAttributesUseCaseProvider) {
    return new FilterSpotsViewModel_Factory(getSpotAttributesUseCaseProvider);
  }

  public static FilterSpotsViewModel newInstance(
      GetSpotAttributesUseCase getSpotAttributesUseCase) {
    return new FilterSpotsViewModel(getSpotAttributesUseCase);
  }
}
