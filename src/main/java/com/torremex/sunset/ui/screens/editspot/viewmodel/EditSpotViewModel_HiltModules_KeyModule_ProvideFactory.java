/*
 * Exposes KeyModule.provide as a Dagger Factory of String that yields EditSpotViewModel's key
 * name. create returns one shared instance from a holder class that is initialised on first use.
 * get and provide both route the name through a null check.
 */
package com.torremex.sunset.ui.screens.editspot.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditSpotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditSpotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditSpotViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditSpotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditSpotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
