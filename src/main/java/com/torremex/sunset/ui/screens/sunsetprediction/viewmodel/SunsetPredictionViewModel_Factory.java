/*
 * Supplies SunsetPredictionViewModel to Dagger. Each get() call reads the sunset repository
 * provider and then the weather repository provider, and passes both to newInstance, which calls
 * the constructor. create mirrors the constructor for static use.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.viewmodel;

import com.torremex.sunset.data.repositories.SunsetRepository;
import com.torremex.sunset.data.repositories.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SunsetPredictionViewModel_Factory implements Factory<SunsetPredictionViewModel> {
  private final Provider<SunsetRepository> sunsetRepositoryProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * The two providers are stored as given, and nothing is read from them until get() runs.
   */
  public SunsetPredictionViewModel_Factory(Provider<SunsetRepository> sunsetRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.sunsetRepositoryProvider = sunsetRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public SunsetPredictionViewModel get() {
    // The order, sunset then weather, must match the ViewModel constructor's parameters.
    return newInstance(sunsetRepositoryProvider.get(), weatherRepositoryProvider.get());
  }

  public static SunsetPredictionViewModel_Factory create(
      Provider<SunsetRepository> sunsetRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new SunsetPredictionViewModel_Factory(sunsetRepositoryProvider, weatherRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from ready repositories, without going through providers.
   */
  public static SunsetPredictionViewModel newInstance(SunsetRepository sunsetRepository,
      WeatherRepository weatherRepository) {
    return new SunsetPredictionViewModel(sunsetRepository, weatherRepository);
  }
}
