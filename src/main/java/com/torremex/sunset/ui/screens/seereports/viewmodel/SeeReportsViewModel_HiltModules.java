/*
 * Registers SeeReportsViewModel for Hilt's view-model lookup. BindsModule puts the injected
 * instance into the ViewModel map under the class's fully qualified name, and KeyModule adds the
 * same name to the key set.
 */
package com.torremex.sunset.ui.screens.seereports.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SeeReportsViewModel_HiltModules {
  private SeeReportsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.seereports.viewmodel.SeeReportsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SeeReportsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey string in BindsModule, since both refer to one view-model entry.
      return "com.torremex.sunset.ui.screens.seereports.viewmodel.SeeReportsViewModel";
    }
  }
}
