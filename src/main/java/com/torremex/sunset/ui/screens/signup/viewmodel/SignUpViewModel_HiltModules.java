/*
 * Connects SignUpViewModel to Hilt's ViewModel lookup: the abstract BindsModule maps the class
 * name to the ViewModel binding, and the static KeyModule contributes that same name to the key
 * set.
 */
package com.torremex.sunset.ui.screens.signup.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The ViewModel is stored under its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.signup.viewmodel.SignUpViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey string, since a mismatch leaves the key set and map
      // out of step.
      return "com.torremex.sunset.ui.screens.signup.viewmodel.SignUpViewModel";
    }
  }
}
