/*
 * Registers EditSpotViewModel with Hilt's ViewModel lookup. BindsModule binds it into the
 * ViewModel map under its fully qualified name, and KeyModule adds that same name to the key set.
 */
package com.torremex.sunset.ui.screens.editspot.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EditSpotViewModel_HiltModules {
  private EditSpotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.editspot.viewmodel.EditSpotViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EditSpotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must return the exact string used as BindsModule's StringKey, so the key and the map entry
     * refer to the same ViewModel.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.torremex.sunset.ui.screens.editspot.viewmodel.EditSpotViewModel";
    }
  }
}
