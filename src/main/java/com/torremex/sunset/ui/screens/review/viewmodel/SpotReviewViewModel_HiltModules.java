/*
 * Registers SpotReviewViewModel for Hilt's view-model lookup. BindsModule maps the injected
 * instance, as a ViewModel, under the class's fully qualified name, and KeyModule adds that name
 * to the view-model key set.
 */
package com.torremex.sunset.ui.screens.review.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SpotReviewViewModel_HiltModules {
  private SpotReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.review.viewmodel.SpotReviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SpotReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey text in BindsModule exactly, because both name the same entry.
      return "com.torremex.sunset.ui.screens.review.viewmodel.SpotReviewViewModel";
    }
  }
}
