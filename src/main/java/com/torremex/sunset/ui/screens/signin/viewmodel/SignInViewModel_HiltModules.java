/*
 * Registers the sign-in ViewModel with Hilt in two parts: BindsModule puts the SignInViewModel
 * binding into Hilt's ViewModel map under its fully qualified class name, and KeyModule adds the
 * same name to Hilt's key set.
 */
package com.torremex.sunset.ui.screens.signin.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is whatever Dagger supplies for SignInViewModel, exposed only as the ViewModel
     * supertype.
     */
    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.signin.viewmodel.SignInViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey above exactly, because Hilt reads the key set and the map with
      // the same class name.
      return "com.torremex.sunset.ui.screens.signin.viewmodel.SignInViewModel";
    }
  }
}
