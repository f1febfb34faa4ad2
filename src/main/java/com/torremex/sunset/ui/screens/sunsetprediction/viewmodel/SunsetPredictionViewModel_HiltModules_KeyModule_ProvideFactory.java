/*
 * Turns the sunset-prediction KeyModule's class-name string into a Dagger Factory. One shared
 * instance is created lazily through the holder class, and each get() or provide() call returns
 * the key after a null check.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SunsetPredictionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SunsetPredictionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time, built when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, which stops a null key from entering the set.
    return Preconditions.checkNotNullFromProvides(SunsetPredictionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SunsetPredictionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SunsetPredictionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
