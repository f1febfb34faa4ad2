/*
 * Exposes the SeeReportsViewModel key from KeyModule as a singleton Factory<String>. The create
 * method returns the instance from InstanceHolder.
 */
package com.torremex.sunset.ui.screens.seereports.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeeReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeeReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails at
    // once and never reaches the set.
    return Preconditions.checkNotNullFromProvides(SeeReportsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SeeReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeeReportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
