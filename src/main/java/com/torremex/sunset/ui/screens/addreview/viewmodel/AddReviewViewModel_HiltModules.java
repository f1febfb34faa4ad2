/*
 * Makes AddReviewViewModel known to Hilt's view model lookup. BindsModule binds the injected
 * instance into the HiltViewModelMap map keyed by the class name, and KeyModule puts the identical
 * string into the key set. Changing the package or class name needs both literals updated
 * together.
 */
package com.torremex.sunset.ui.screens.addreview.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt modules that register {@link AddReviewViewModel} in the view model map, keyed by its class name.
 */
public final class AddReviewViewModel_HiltModules {
  private AddReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel";
    }
  }
}
