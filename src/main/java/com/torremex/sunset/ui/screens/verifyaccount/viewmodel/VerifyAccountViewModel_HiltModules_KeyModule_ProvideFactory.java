/*
 * Presents the verify-account KeyModule string as a Dagger Factory, shared through a lazily
 * created single instance; get() delegates to the static provide(), which rejects a null key.
 */
package com.torremex.sunset.ui.screens.verifyaccount.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers building INSTANCE until create() is first called, and it is
    // thread-safe through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the module method returns null.
    return Preconditions.checkNotNullFromProvides(VerifyAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
