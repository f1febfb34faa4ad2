/*
 * Registers EnterUsernameViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule puts the injected instance into a string-keyed ViewModel map, and KeyModule
 * adds the same string to a key set.
 */
package com.torremex.sunset.ui.screens.enterusername.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EnterUsernameViewModel_HiltModules {
  private EnterUsernameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.enterusername.viewmodel.EnterUsernameViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EnterUsernameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on binds exactly, or the key and the map entry are
      // not paired.
      return "com.torremex.sunset.ui.screens.enterusername.viewmodel.EnterUsernameViewModel";
    }
  }
}
