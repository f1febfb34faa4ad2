/*
 * Hands Dagger the AddReviewViewModel key string through one shared stateless factory that
 * delegates to KeyModule.provide.
 */
package com.torremex.sunset.ui.screens.addreview.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance lives in a nested holder, so it is created on first use and class
    // initialization keeps that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return is rejected here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(AddReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
