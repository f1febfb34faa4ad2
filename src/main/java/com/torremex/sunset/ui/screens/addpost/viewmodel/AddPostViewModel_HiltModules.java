/*
 * Registers AddPostViewModel with Hilt's view model lookup. BindsModule maps the injected instance
 * under its fully qualified class name, and KeyModule contributes that same name to the key set.
 * If either string is edited without the other, the two entries no longer correspond and the view
 * model is not matched.
 */
package com.torremex.sunset.ui.screens.addpost.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt modules that register {@link AddPostViewModel} in the view model map, keyed by its class name.
 */
public final class AddPostViewModel_HiltModules {
  private AddPostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddPostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel";
    }
  }
}
