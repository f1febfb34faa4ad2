/*
 * Supplies the LostPasswordViewModel key string to Dagger through a stateless factory that is
 * shared as one instance.
 */
package com.torremex.sunset.ui.screens.lostpassword.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LostPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LostPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on first use, so the single instance is created lazily by
    // class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LostPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LostPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LostPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
