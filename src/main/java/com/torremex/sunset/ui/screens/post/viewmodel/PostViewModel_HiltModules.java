/*
 * Registers PostViewModel with Hilt's view-model lookup. BindsModule adds the injected instance to
 * a map of ViewModel entries under the class's fully qualified name, and KeyModule adds that same
 * name to a separate key set. The two strings must stay identical for the map entry and the key to
 * refer to one view model.
 */
package com.torremex.sunset.ui.screens.post.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PostViewModel_HiltModules {
  private PostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.post.viewmodel.PostViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torremex.sunset.ui.screens.post.viewmodel.PostViewModel";
    }
  }
}
