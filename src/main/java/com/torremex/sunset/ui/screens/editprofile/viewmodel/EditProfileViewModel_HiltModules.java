/*
 * Makes EditProfileViewModel discoverable through Hilt's ViewModel lookup. BindsModule places it
 * in the ViewModel map under its fully qualified name, and KeyModule contributes the same name to
 * the key set.
 */
package com.torremex.sunset.ui.screens.editprofile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here and the one returned by KeyModule.provide are identical and must stay
     * that way.
     */
    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.editprofile.viewmodel.EditProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.torremex.sunset.ui.screens.editprofile.viewmodel.EditProfileViewModel";
    }
  }
}
