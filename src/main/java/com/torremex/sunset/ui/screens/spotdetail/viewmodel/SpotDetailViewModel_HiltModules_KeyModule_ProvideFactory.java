/*
 * Wraps the spot-detail KeyModule string as a Dagger Factory that is shared as one lazily built
 * instance; get() and the static provide() both return the key after a non-null check.
 */
package com.torremex.sunset.ui.screens.spotdetail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpotDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpotDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class builds INSTANCE on the first create() call, and class initialization makes
    // that step thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so no null ever
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(SpotDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SpotDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpotDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
