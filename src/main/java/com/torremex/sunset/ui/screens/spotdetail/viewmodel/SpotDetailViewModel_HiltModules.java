/*
 * Declares the two Hilt entries for the spot-detail ViewModel: a map entry from its class name to
 * the SpotDetailViewModel binding, and the same class name added to the key set.
 */
package com.torremex.sunset.ui.screens.spotdetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SpotDetailViewModel_HiltModules {
  private SpotDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.spotdetail.viewmodel.SpotDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SpotDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the @StringKey value above, so lookups by class name find both entries.
      return "com.torremex.sunset.ui.screens.spotdetail.viewmodel.SpotDetailViewModel";
    }
  }
}
