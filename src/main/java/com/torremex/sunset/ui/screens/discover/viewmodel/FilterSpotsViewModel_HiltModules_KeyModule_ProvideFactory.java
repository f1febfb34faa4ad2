/*
 * Wraps KeyModule.provide as a Dagger Factory of String that returns FilterSpotsViewModel's key
 * name. create hands out one shared instance held in a holder class, which is initialised on first
 * access. provide passes the name through a null check before returning it.
 */
package com.torremex.sunset.ui.screens.discover.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterSpotsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilterSpotsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FilterSpotsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FilterSpotsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterSpotsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
