/*
 * Registers SelectLocationViewModel for Hilt's view-model lookup. BindsModule maps the injected
 * instance, as a ViewModel, under the class's fully qualified name, and KeyModule adds that name
 * to the key set.
 */
package com.torremex.sunset.ui.screens.selectLocation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SelectLocationViewModel_HiltModules {
  private SelectLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.selectLocation.viewmodel.SelectLocationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SelectLocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The capital L in selectLocation is part of the package name. This string must match the
      // @StringKey in BindsModule character for character.
      return "com.torremex.sunset.ui.screens.selectLocation.viewmodel.SelectLocationViewModel";
    }
  }
}
