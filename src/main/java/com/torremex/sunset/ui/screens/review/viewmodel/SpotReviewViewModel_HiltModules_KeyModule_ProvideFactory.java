/*
 * Exposes KeyModule.provide as a stateless Factory<String> for the view-model key set. The create
 * method returns one shared instance kept in InstanceHolder, and get() and provide() both return
 * the class-name key after a non-null check.
 */
package com.torremex.sunset.ui.screens.review.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpotReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpotReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpotReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SpotReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpotReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
