/*
 * Creates SelectLocationViewModel objects, which take no dependencies. The create method returns
 * one shared factory, and each get() call builds a new view model.
 */
package com.torremex.sunset.ui.screens.selectLocation.viewmodel;

import dagger.internal.Factory;

public final class SelectLocationViewModel_Factory implements Factory<SelectLocationViewModel> {
  @Override
  public SelectLocationViewModel get() {
    return newInstance();
  }

  public static SelectLocationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectLocationViewModel newInstance() {
    return new SelectLocationViewModel();
  }

  /**
   * The nested class delays building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SelectLocationViewModel_Factory INSTANCE = new SelectLocationViewModel_Factory();
  }
}
