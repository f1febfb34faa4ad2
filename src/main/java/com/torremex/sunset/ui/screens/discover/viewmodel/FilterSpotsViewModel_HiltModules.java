/*
 * Registers FilterSpotsViewModel with Hilt's ViewModel lookup by its fully qualified name.
 * BindsModule maps that name to the ViewModel, and KeyModule adds the name to the key set.
 */
package com.torremex.sunset.ui.screens.discover.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FilterSpotsViewModel_HiltModules {
  private FilterSpotsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.discover.viewmodel.FilterSpotsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FilterSpotsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the StringKey in BindsModule. Both strings must change
     * together if the class moves.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.torremex.sunset.ui.screens.discover.viewmodel.FilterSpotsViewModel";
    }
  }
}
