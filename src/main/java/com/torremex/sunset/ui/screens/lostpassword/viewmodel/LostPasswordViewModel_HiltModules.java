/*
 * Registers LostPasswordViewModel with Hilt's view model lookup. BindsModule places the injected
 * instance into the ViewModel map, keyed by its fully qualified class name. KeyModule adds that
 * same name to the key set, and both strings must match for the lookup to pair them.
 */
package com.torremex.sunset.ui.screens.lostpassword.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class LostPasswordViewModel_HiltModules {
  private LostPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.lostpassword.viewmodel.LostPasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LostPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torremex.sunset.ui.screens.lostpassword.viewmodel.LostPasswordViewModel";
    }
  }
}
