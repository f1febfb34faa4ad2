/*
 * Exposes the SelectLocationViewModel key from KeyModule as a Factory<String> with one shared
 * instance. Both get() and provide() return the checked key.
 */
package com.torremex.sunset.ui.screens.selectLocation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails immediately if KeyModule.provide() returns null, so a null key never enters the
    // view-model key set.
    return Preconditions.checkNotNullFromProvides(SelectLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
