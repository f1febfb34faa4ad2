/*
 * Registers AboutViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * puts the injected instance into the HiltViewModelMap map under the class-name key, and KeyModule
 * adds the same string to the key set. The two strings must stay identical, because the lookup
 * pairs a key-set entry with its map entry by that text.
 */
package com.torremex.sunset.ui.screens.about.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt modules that register {@link AboutViewModel} in the view model map, keyed by its class name.
 */
public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.about.viewmodel.AboutViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torremex.sunset.ui.screens.about.viewmodel.AboutViewModel";
    }
  }
}
