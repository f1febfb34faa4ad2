/*
 * Registers NotificationsViewModel for Hilt's view-model lookup. BindsModule puts the injected
 * instance into the ViewModel map under the class's fully qualified name, and KeyModule adds that
 * name to the key set that pairs with the map.
 */
package com.torremex.sunset.ui.screens.settings.notifications.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds returns the given NotificationsViewModel as a ViewModel with no wrapper. The map key
     * must stay the same as the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.torremex.sunset.ui.screens.settings.notifications.viewmodel.NotificationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torremex.sunset.ui.screens.settings.notifications.viewmodel.NotificationsViewModel";
    }
  }
}
