/*
 * Declares one method that injects dependencies into a MainActivity.
 */
package com.torremex.sunset;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
