/*
 * Produces InactiveUserViewModel instances from a SharedPreferences provider and a RoutingManager
 * provider. get resolves both and hands them to newInstance, which simply calls the constructor;
 * create builds the factory itself from the two providers.
 */
package com.lorrodex.presentation.inactiveuser;

import android.content.SharedPreferences;

import com.lorrodex.presentation.base.RoutingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InactiveUserViewModel_Factory implements Factory<InactiveUserViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RoutingManager> routerProvider;

  public InactiveUserViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public InactiveUserViewModel get() {
    // Each call creates a separate view model; only the provided dependencies may be shared,
    // depending on the providers.
    return newInstance(sharedPreferencesProvider.get(), routerProvider.get());
  }

  public static InactiveUserViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RoutingManager> routerProvider) {
    return new InactiveUserViewModel_Factory(sharedPreferencesProvider, routerProvider);
  }

  /** Proxies {@link InactiveUserViewModel#InactiveUserViewModel(SharedPreferences, RoutingManager)}. */
  public static InactiveUserViewModel newInstance(
      SharedPreferences sharedPreferences, RoutingManager router) {
    // Skips the providers entirely, for callers that already hold the preferences and router.
    return new InactiveUserViewModel(sharedPreferences, router);
  }
}
