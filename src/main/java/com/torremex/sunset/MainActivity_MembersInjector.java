/*
 * Fills a MainActivity's authRepository and remoteConfig fields. Both providers are kept from
 * construction; each injectMembers call asks each provider once, auth repository first, then
 * remote config, and assigns the results straight to the activity's fields.
 */
package com.torremex.sunset;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torremex.sunset.data.repositories.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public MainActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new MainActivity_MembersInjector(authRepositoryProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call fetches anew, so whether instances are shared depends on the providers' own
    // scoping.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Static, so one field can be set without providers; direct assignment needs the field visible
   * within the package.
   */
  public static void injectAuthRepository(MainActivity instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectRemoteConfig(MainActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
