/*
 * Registers WelcomeViewModel with Hilt's view model lookup through two Dagger modules keyed by the
 * same fully qualified class name. KeyModule adds that name to the key set, and BindsModule maps
 * it to the injected WelcomeViewModel as a ViewModel, so the two strings must stay identical for
 * the lookup to match.
 */
package com.torremex.sunset.ui.screens.welcome.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torremex.sunset.ui.screens.welcome.viewmodel.WelcomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.welcome.viewmodel.WelcomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomeViewModel viewModel);
  }
}
