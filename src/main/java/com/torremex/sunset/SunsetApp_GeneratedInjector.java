/*
 * Declares one method that injects dependencies into a SunsetApp.
 */
package com.torremex.sunset;

public interface SunsetApp_GeneratedInjector {
  void injectSunsetApp(SunsetApp sunsetApp);
}
