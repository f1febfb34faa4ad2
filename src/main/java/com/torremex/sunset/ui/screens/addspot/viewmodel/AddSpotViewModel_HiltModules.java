/*
 * Registers AddSpotViewModel with Hilt's view model lookup. BindsModule puts the injected instance
 * into the HiltViewModelMap map under the class-name key, and KeyModule contributes the same name
 * to the key set. Both literals must match exactly, or the key-set entry and map entry no longer
 * line up.
 */
package com.torremex.sunset.ui.screens.addspot.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt modules that register {@link AddSpotViewModel} in the view model map, keyed by its class name.
 */
public final class AddSpotViewModel_HiltModules {
  private AddSpotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddSpotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel";
    }
  }
}
