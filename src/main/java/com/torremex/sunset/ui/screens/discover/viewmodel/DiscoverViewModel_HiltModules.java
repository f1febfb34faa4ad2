/*
 * Adds DiscoverViewModel to Hilt's ViewModel registry. BindsModule puts it into the ViewModel map
 * keyed by its fully qualified name, and KeyModule contributes the same name to the key set.
 */
package com.torremex.sunset.ui.screens.discover.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DiscoverViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and cannot be instantiated from outside.
   */
  private DiscoverViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DiscoverViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel";
    }
  }
}
