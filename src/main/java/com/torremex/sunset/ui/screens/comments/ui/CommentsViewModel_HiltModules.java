/*
 * Registers CommentsViewModel with Hilt's ViewModel lookup under its fully qualified class name.
 * BindsModule adds it as a map entry, and KeyModule adds the same name to the key set.
 */
package com.torremex.sunset.ui.screens.comments.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CommentsViewModel_HiltModules {
  private CommentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string returned by KeyModule.provide are identical. Keep them in step
     * if the class is renamed or moved, so the key and the map entry name the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.comments.ui.CommentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommentsViewModel vm);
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
      return "com.torremex.sunset.ui.screens.comments.ui.CommentsViewModel";
    }
  }
}
