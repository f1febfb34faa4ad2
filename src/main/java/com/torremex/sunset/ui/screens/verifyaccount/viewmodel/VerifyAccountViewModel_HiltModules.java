/*
 * Registers VerifyAccountViewModel with Hilt: BindsModule maps its fully qualified class name to
 * the ViewModel binding, and KeyModule adds the same name to the key set that Hilt consults.
 */
package com.torremex.sunset.ui.screens.verifyaccount.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VerifyAccountViewModel_HiltModules {
  private VerifyAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.verifyaccount.viewmodel.VerifyAccountViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VerifyAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must exactly equal the map key above so that the two registrations match.
      return "com.torremex.sunset.ui.screens.verifyaccount.viewmodel.VerifyAccountViewModel";
    }
  }
}
