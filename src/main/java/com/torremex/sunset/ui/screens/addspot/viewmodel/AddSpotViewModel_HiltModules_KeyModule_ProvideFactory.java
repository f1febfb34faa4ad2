/*
 * Provides the AddSpotViewModel key string to Dagger via a single stateless factory that forwards
 * to KeyModule.provide.
 */
package com.torremex.sunset.ui.screens.addspot.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSpotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddSpotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom creates the instance lazily on first access, with class initialization
    // making that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result so that the key set never holds null.
    return Preconditions.checkNotNullFromProvides(AddSpotViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddSpotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddSpotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
