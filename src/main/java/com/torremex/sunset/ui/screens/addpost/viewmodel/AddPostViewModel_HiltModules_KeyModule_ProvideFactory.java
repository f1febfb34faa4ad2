/*
 * Exposes the AddPostViewModel key to Dagger through a single shared, stateless factory that
 * forwards to KeyModule.provide.
 */
package com.torremex.sunset.ui.screens.addpost.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder creates the instance lazily, on first access, under the JVM's
    // class-initialization guarantee.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast on a null return so no null key reaches the set.
    return Preconditions.checkNotNullFromProvides(AddPostViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
