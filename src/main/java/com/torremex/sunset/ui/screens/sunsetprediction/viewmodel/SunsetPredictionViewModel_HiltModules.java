/*
 * Adds the sunset-prediction ViewModel to Hilt's ViewModel registry: BindsModule maps the fully
 * qualified class name to the SunsetPredictionViewModel binding, and KeyModule provides that same
 * name into the key set so Hilt recognises the class.
 */
package com.torremex.sunset.ui.screens.sunsetprediction.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SunsetPredictionViewModel_HiltModules {
  /**
   * Private so that the holder class, which only groups the nested modules, cannot be created.
   */
  private SunsetPredictionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.sunsetprediction.viewmodel.SunsetPredictionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SunsetPredictionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The string must equal the @StringKey above; a typo in either would break the match between
      // the two entries.
      return "com.torremex.sunset.ui.screens.sunsetprediction.viewmodel.SunsetPredictionViewModel";
    }
  }
}
